package g8;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.MainStartActivity;

import o6.a5_2;

import q5.k_2;

/**
 * Fills the small native ad layout with the delivered ad, as NativeAdPopulator does, puts it in
 * MainStartActivity's native_ad_container and shows it.
 */
public class NativeAdListener implements k_2.a_2 {
    public final MainStartActivity activity;

    public NativeAdListener(MainStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(k_2 unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_content_admob_native_small, null);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
        a5_2 nativeAdImpl = (a5_2) unifiedNativeAd;
        if (unifiedNativeAd.h().a()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            if (nativeAdImpl.b != null && !nativeAdImpl.b.isEmpty()) {
                imageView.setImageDrawable(nativeAdImpl.b.get(0).a());
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
        }
        if (unifiedNativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.e());
        }
        if (unifiedNativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.g());
        }
        if (unifiedNativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.f().floatValue());
        }
        if (unifiedNativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
        }
        adView.setNativeAd(unifiedNativeAd);
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}

package g8;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.MainStartActivity;

import app.ads.NativeAdPopulator;

import o6.a5_2;

import q5.k_2;

/**
 * Fills the small native ad layout with the delivered ad through NativeAdPopulator.fill, puts it in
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
        NativeAdPopulator.fill(adView, unifiedNativeAd);
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}

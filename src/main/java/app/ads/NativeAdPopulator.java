/*
 * Turns a loaded native ad into a filled small native layout for NativeAdLoader2. The listener
 * method inflates the layout from the owner's activity and picks video media or the first image.
 * It fills the remaining assets through fill and passes the view to owner.show, or reports an
 * error when offline. fill is static and BannerNativePopulator uses it as well, so both rely on
 * the same layout ids and asset rules.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.newvideoplayer.R;

import java.util.List;

import com.google.android.gms.ads.VideoController;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

public class NativeAdPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdLoader2 owner;

    public NativeAdPopulator(NativeAdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Connectivity is checked again when the ad arrives; when offline the ad is not shown, and
        // onError is called only if a listener exists.
        if (owner.isOnline()) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) owner
                    .activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            VideoController videoController = unifiedNativeAd.getVideoController();
            // No-op callback, so the end of a video changes nothing.
            videoController.setVideoLifecycleCallbacks(new EmptyNativeCallback(owner));
            MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
            ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
            // Media view for video, image view otherwise; the unused view is hidden.
            if (videoController.hasVideoContent()) {
                adView.setMediaView(mediaView);
                imageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(imageView);
                mediaView.setVisibility(View.GONE);
                // Images are read from the implementation's field, so the ad must be a
                // UnifiedNativeAdImpl or the cast throws.
                List<NativeAd.Image> images = ((UnifiedNativeAdImpl) unifiedNativeAd).images;
                try {
                    // An empty or null image list throws inside the try and leaves the image view
                    // without a drawable.
                    imageView.setImageDrawable(images.get(0).getDrawable());
                } catch (Exception e) {
                    // leave the image empty when none can be shown
                }
            }
            fill(adView, unifiedNativeAd);
            // Placing the view on screen is left to owner.
            owner.show(adView);
        } else if (owner.listener != null) {
            owner.listener.onError("No Internet Connection");
        }
    }

    /** Registers and fills the asset views of the small native layout, then binds the ad. */
    public static void fill(UnifiedNativeAdView adView, UnifiedNativeAd unifiedNativeAd) {
        // These registrations must come before the getter calls below, which return the views set
        // here; every id must exist in the layout or the later calls on the views throw.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        // The icon drawable is read from the implementation's field, not through a getter.
        UnifiedNativeAdImpl nativeAdImpl = (UnifiedNativeAdImpl) unifiedNativeAd;
        // A missing icon, price or store hides its view with GONE, which frees its space.
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        // A missing rating or advertiser uses INVISIBLE, so the view keeps its space and the
        // layout does not shift.
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound last, after every asset view is registered and filled.
        adView.setNativeAd(unifiedNativeAd);
    }
}

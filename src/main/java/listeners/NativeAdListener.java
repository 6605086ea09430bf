/*
 * Makes a new ad view for each delivered ad: video ads use the MediaView, others the ImageView,
 * and the unused one is hidden before the remaining fields are filled.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.MainStartActivity;

import app.ads.NativeAdPopulator;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

/**
 * Fills the small native ad layout with the delivered ad through NativeAdPopulator.fill, puts it in
 * MainStartActivity's native_ad_container and shows it.
 */
public class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainStartActivity activity;

    public NativeAdListener(MainStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated without a parent, so addView below gives it the container's default layout
        // params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_content_admob_native_small, null);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
        // The cast assumes the delivered ad is a UnifiedNativeAdImpl; it is needed to read the
        // images field.
        UnifiedNativeAdImpl nativeAdImpl = (UnifiedNativeAdImpl) unifiedNativeAd;
        if (unifiedNativeAd.getVideoController().hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Only the first image is shown; e.g. an ad with three images and no video shows
            // images.get(0), and with no images the ImageView is left empty.
            if (nativeAdImpl.images != null && !nativeAdImpl.images.isEmpty()) {
                imageView.setImageDrawable(nativeAdImpl.images.get(0).getDrawable());
            }
        }
        NativeAdPopulator.fill(adView, unifiedNativeAd);
        // Clearing first keeps exactly one ad view in the container.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}

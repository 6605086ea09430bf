/*
 * Shows a native ad loaded as the banner fallback in the BannerController's container. It inflates
 * the small native layout and chooses between the video media view and a static image. It fills
 * the text and icon assets through NativeAdPopulator.fill, then replaces the container's content
 * and reports onLoaded.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.newvideoplayer.R;

import java.util.List;

import com.google.android.gms.ads.VideoController;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

public class BannerNativePopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final BannerController banner;

    public BannerNativePopulator(BannerController banner) {
        this.banner = banner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Connectivity is checked again when the ad arrives; when offline the ad is not shown, and
        // an error is reported only if a listener is set.
        if (banner.isOnline()) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) banner
                    .activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            VideoController videoController = unifiedNativeAd.getVideoController();
            // This callback does nothing, so the end of a video has no effect.
            videoController.setVideoLifecycleCallbacks(new EmptyBannerCallback(banner));
            MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
            ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
            // Only one of the two views stays visible: video ads use the MediaView, all others the
            // first image.
            if (videoController.hasVideoContent()) {
                adView.setMediaView(mediaView);
                imageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(imageView);
                mediaView.setVisibility(View.GONE);
                List<NativeAd.Image> images = ((UnifiedNativeAdImpl) unifiedNativeAd).images;
                try {
                    // An empty or null image list throws here and is swallowed, leaving the image
                    // view blank.
                    imageView.setImageDrawable(images.get(0).getDrawable());
                } catch (Exception e) {
                    // leave the image empty when none can be shown
                }
            }
            NativeAdPopulator.fill(adView, unifiedNativeAd);
            banner.container.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            banner.container.addView(adView, layoutParams);
            // Unlike the banner path, onLoaded comes after the view is in the container.
            banner.listener.onLoaded();
        } else if (banner.listener != null) {
            banner.listener.onError("No Internet Connection");
        }
    }
}

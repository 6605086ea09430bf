/*
 * Shows the native ad held by the app's ad manager in a transparent full-screen activity. onCreate
 * inflates a UnifiedNativeAdView and registers each asset view with it. It fills those views from
 * the ad and hides any view whose optional asset is absent, then places the ad view in the
 * container. A back press finishes the activity once, requests the next ad and hands control to
 * the manager's callback. The ad must already be loaded into MyApp's adManager before this
 * activity starts.
 */
package com.zenlavex.videocall.newvideoplayer.AdClass;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.ads.BackClickListener;
import app.ads.FullScreenEmptyCallback;

public class NativeFullScreen extends Activity {

    /**
     * Kept so that onBackPressed can pass this activity to the manager's callback.
     */
    public Context context;
    public LinearLayout adContainer;
    public UnifiedNativeAd nativeAd;
    /**
     * Makes onBackPressed act only once, so repeated presses do not finish the activity again or
     * run the callback again.
     */
    public boolean dismissed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_native_full_screen);
        // The window background is made transparent and the window is sized to fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        context = NativeFullScreen.this;
        adContainer = findViewById(R.id.nativeContainer);
        // The ad is taken from the shared manager, not from the intent. If no ad has been loaded,
        // the getVideoController call below fails with a NullPointerException.
        nativeAd = MyApp.getInstance().adManager.nativeAd;
        // Inflated with no parent, so its layout params come from the addView call at the end of
        // onCreate.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_native_full_screen_content, null);
        TextView cancel = adView.findViewById(R.id.adCancelBtn);
        cancel.setOnClickListener(new BackClickListener(NativeFullScreen.this));

        VideoController mediaContent = nativeAd.getVideoController();

        mediaContent.setVideoLifecycleCallbacks(new FullScreenEmptyCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Only one of the media view and the image view is registered with the ad view and left
        // visible.
        if (mediaContent.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // The image list is read from the implementation class, so nativeAd must be a
            // UnifiedNativeAdImpl.
            List<NativeAd.Image> images = ((UnifiedNativeAdImpl) nativeAd).images;

            try {
                // An empty list (IndexOutOfBoundsException) or a failing drawable is swallowed,
                // and the image view is left without a picture.
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception ignored) {

            }
        }

        // Every asset view is registered before setNativeAd is called.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These casts require nativeAd to be a UnifiedNativeAdImpl, or a ClassCastException is thrown.
        if (((UnifiedNativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((UnifiedNativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price, store, star rating and advertiser each follow the same rule: a null value hides
        // the view, otherwise the view is shown and filled.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating is a Double from the ad; RatingBar takes a float, so 4.5 becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        // Clears the container first so that it holds only this ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        // A second back press returns here without doing anything.
        if (dismissed) return;
        dismissed = true;
        finish();
        // The next ad is requested before control passes to the fallback; unlike MyApp, this does
        // not check adCallback for null.
        MyApp.getInstance().adManager.loadAd();
        MyApp.getInstance().adManager.adCallback.onFinished(context);
        // Called after finish, so the popup enter and exit animations apply to closing this
        // activity.
        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
    }
}

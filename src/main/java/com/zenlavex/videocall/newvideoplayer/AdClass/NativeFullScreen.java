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

import o5.r_2;

import o6.a5_2;

import q5.c_2;
import q5.k_2;

import app.ads.BackClickListener;
import app.ads.FullScreenEmptyCallback;

/**
 * Full-screen activity that renders the native ad held by MyApp's ad manager; that ad must be
 * loaded before this activity starts, since nothing below checks it for null.
 */
public class NativeFullScreen extends Activity {

    public Context context;
    public LinearLayout adContainer;
    public k_2 nativeAd;
    public boolean dismissed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_native_full_screen);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        context = NativeFullScreen.this;
        adContainer = findViewById(R.id.nativeContainer);
        nativeAd = MyApp.getInstance().adManager.nativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_native_full_screen_content, null);
        TextView cancel = adView.findViewById(R.id.adCancelBtn);
        cancel.setOnClickListener(new BackClickListener(NativeFullScreen.this));

        r_2 mediaContent = nativeAd.h();

        mediaContent.b(new FullScreenEmptyCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Exactly one of MediaView and ImageView is registered with adView and left visible; the
        // other is set to GONE.
        if (mediaContent.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<c_2.b_2> images = ((a5_2) nativeAd).b;

            // An empty image list throws here and is ignored, which leaves the registered image
            // view blank.
            try {
                mainImageView.setImageDrawable(images.get(0).a());
            } catch (Exception ignored) {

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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // These casts require nativeAd to be an a5_2, or a ClassCastException is thrown.
        if (((a5_2) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((a5_2) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Each optional asset is set to GONE when null, so the layout collapses instead of showing
        // an empty field.
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Bound only after every asset view is assigned and filled.
        adView.setNativeAd(nativeAd);

        // Clearing first means a re-run of onCreate replaces the ad view instead of stacking a
        // second one.
        adContainer.removeAllViews();
        adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        // The flag makes repeated back presses run the close sequence once, so only one new ad
        // load and one fallback fire.
        if (dismissed) return;
        dismissed = true;
        finish();
        // The next ad is requested before control passes to the fallback; unlike MyApp, this does
        // not check adCallback for null.
        MyApp.getInstance().adManager.loadAd();
        MyApp.getInstance().adManager.adCallback.onFinished(context);
        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
    }
}

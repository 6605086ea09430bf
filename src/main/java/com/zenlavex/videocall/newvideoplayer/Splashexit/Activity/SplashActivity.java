/*
 * Shows a splash screen whose title uses a font from the assets, then waits five seconds. After
 * that, the shared NativeAdManager shows an ad, and its onFinished callback opens StartActivity
 * and finishes this screen so back does not return here.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.R;

import utils.PrefHelper;

import java.util.ArrayList;

import app.ads.NativeAdManager;

public class SplashActivity extends Activity {


    public TextView titleView;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PrefHelper.getInstance(this);


        titleView=(TextView)findViewById(R.id.text);
        // createFromAsset loads splash_font.otf from the app's assets folder for the title text.
        Typeface myCustomFont=Typeface.createFromAsset(getAssets(), "splash_font.otf");
        titleView.setTypeface(myCustomFont);
        // The 5000 ms delay runs on the main looper. The manager is given this activity just
        // before show because it is one instance shared through MyApp.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApp.getInstance().adManager.context = SplashActivity.this;
                MyApp.getInstance().adManager.show(new NativeAdManager.NativeAdCallback() {
                    @Override
                    public void onFinished(Context context) {
                        startActivity(new Intent(SplashActivity.this, StartActivity.class));
                        finish();

                    }
                });
            }
        }, 5000);
    }




}

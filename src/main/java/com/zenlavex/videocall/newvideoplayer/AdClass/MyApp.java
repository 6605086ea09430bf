package com.zenlavex.videocall.newvideoplayer.AdClass;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.os.StrictMode;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import com.squareup.leakcanary.LeakCanary;
import com.zenlavex.videocall.newvideoplayer.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import o5.l_2;

import o6.bk;
import o6.d0_2;
import o6.dl2;
import o6.km2;
import o6.lm2;
import o6.mm2;
import o6.na;
import o6.nm2;
import o6.s_2;
import o6.ta;
import o6.wj2;

import t5.b_2;

import app.ads.NativeAdLoader;
import app.ads.NativeAdManager;

/**
 * Application entry point that keeps the running instance in a static field and owns the
 * NativeAdManager that ad screens read through getInstance().
 */
public class MyApp extends Application {
    public static MyApp instance;

    public NativeAdManager adManager;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // installs the secondary dex files unless the VM supports multidex natively
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so getInstance() returns this object instead of building a
        // new, unattached MyApp.
        instance = MyApp.this;

        // LeakCanary's heap analysis process gets no font setup
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            PreferenceManager.getDefaultSharedPreferences(getBaseContext());

            // default font through Calligraphy
            CalligraphyConfig config = new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build();
            ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(config)).build());
        }

        // initialize the mobile ads SDK
        t5.c_2 initListener = new t5.c_2() {

            @Override
            public void a(b_2 status) {
            }

        };
        lm2 settingManager = lm2.e();
        // The checks and updates of d and e all happen under settingManager.b. d is set before the
        // setup calls, so a caller arriving later only queues its listener.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                lm2.e().a.add(initListener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                settingManager.d = true;
                lm2.e().a.add(initListener);
                // A RemoteException from any step below is logged and swallowed, and d stays true.
                try {
                    if (na.b == null) {
                        na.b = new na();
                    }
                    na.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.p1(settingManager.new a_2(null));
                    settingManager.c.w3(new ta());
                    settingManager.c.L();
                    dl2 manager = settingManager.c;
                    km2 completionCallback = new km2(settingManager, this);
                    manager.z6(null, new m6.b_2<>(completionCallback));
                    d0_2.a(this);
                    s_2<Boolean> flag = d0_2.M2;
                    if (!wj2.j.f.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        s5.a_2.t2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new mm2(settingManager);
                        bk.b.post(new nm2(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    s5.a_2.h2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        adManager = new NativeAdManager();
        adManager.context = MyApp.this;

        ConnectivityManager connectivityManager = (ConnectivityManager) adManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (!(networkInfo != null && networkInfo.isConnectedOrConnecting())) {
            // instance was set to this object at the top of onCreate, so this reaches the
            // adManager created just above. onFinished is called only when a callback is already
            // set.
            if (getInstance().adManager.adCallback != null) {
                getInstance().adManager.adCallback.onFinished(adManager.context);
            }
        } else {

            if (adManager.adLoader == null) {
                adManager.adLoader = new l_2(adManager.context);
                adManager.adLoader.c(adManager.context.getResources().getString(R.string.interstitial_full_screen));
                adManager.adLoader.b(new NativeAdLoader(adManager));
            }
            adManager.loadAd();
        }
    }


    /**
     * Before Application.onCreate has run, this returns a new MyApp created with the plain
     * constructor, whose adManager is null.
     */
    public static MyApp getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }

        return instance;
    }
}

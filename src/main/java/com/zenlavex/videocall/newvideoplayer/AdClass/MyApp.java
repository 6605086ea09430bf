/*
 * Runs app-wide setup when the process starts, then starts loading the first interstitial ad.
 * onCreate publishes this object as the shared instance, sets up the Calligraphy font interceptor
 * outside LeakCanary's analyzer process, and initializes the mobile ads SDK through its setting
 * manager under that manager's lock. It then builds the NativeAdManager and checks connectivity:
 * offline it hands control straight to the manager's callback, online it creates the interstitial
 * once and calls loadAd. Other classes reach the manager through getInstance, so onCreate must
 * have run before they read adManager.
 */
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

import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdapterRegistry;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.InitializationCompleteTask;
import com.google.android.gms.internal.ads.InitializationStatusImpl;
import com.google.android.gms.internal.ads.InitializationStatusTask;
import com.google.android.gms.internal.ads.MainHandler;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.SettingManagerService;

import adlog.AdLog;

import app.ads.NativeAdLoader;
import app.ads.NativeAdManager;

public class MyApp extends Application {
    /**
     * Set at the start of onCreate and returned by getInstance, which NativeFullScreen uses to
     * reach adManager.
     */
    public static MyApp instance;

    /**
     * Created in onCreate; NativeFullScreen later reads its nativeAd and adCallback.
     */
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
        // Set before anything else so that getInstance, used further down in this method, returns
        // this object.
        instance = MyApp.this;

        // LeakCanary's heap analysis process gets no font setup
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            PreferenceManager.getDefaultSharedPreferences(getBaseContext());

            // default font through Calligraphy
            CalligraphyConfig config = new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build();
            // The interceptor applies the default font path to views inflated after this point.
            ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(config)).build());
        }

        // initialize the mobile ads SDK
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }

        };
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // The checks and updates of initializing and initialized all happen under
        // settingManager.lock. initializing is set before the setup calls, so a caller arriving
        // later only queues its listener.
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                MobileAdsSettingManager.getInstance().listeners.add(initListener);
            } else if (settingManager.initialized) {
                // In this branch initListener is not added to listeners; only the stored listeners
                // are notified.
                settingManager.notifyListeners();
            } else {
                settingManager.initializing = true;
                MobileAdsSettingManager.getInstance().listeners.add(initListener);
                // A RemoteException from any step below is logged and swallowed, and initializing
                // stays true.
                try {
                    // The adapter registry is created once per process and reused if another
                    // caller already created it.
                    if (AdapterRegistry.instance == null) {
                        AdapterRegistry.instance = new AdapterRegistry();
                    }
                    AdapterRegistry.instance.initialize(this, null);
                    // connectService has to run first, because every following step calls
                    // settingManager.service.
                    settingManager.connectService(this);
                    settingManager.service.setInitializationListener(settingManager.new InitializationListener(null));
                    settingManager.service.setAdapterCreator(new AdapterCreator());
                    settingManager.service.initialize();
                    SettingManagerService manager = settingManager.service;
                    // The completion task holds both the setting manager and this context and is
                    // passed to the service wrapped in an ObjectWrapper.
                    InitializationCompleteTask completionCallback = new InitializationCompleteTask(settingManager, this);
                    manager.initializeWithCallback(null, new ObjectWrapper<>(completionCallback));
                    AdsFlags.initialize(this);
                    Flag<Boolean> flag = AdsFlags.INITIALIZATION_AVAILABLE;
                    // The fallback runs only when the flag is false and the version string does
                    // not end in "0". For example, with the flag false and a version ending in
                    // "1", a status is built at once and initListener is posted to the main
                    // thread.
                    if (!ClientRegistry.INSTANCE.flags.get(flag).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                        AdLog.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.status = new InitializationStatusImpl(settingManager);
                        MainHandler.HANDLER.post(new InitializationStatusTask(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // The builder has no detections or penalties set, and setVmPolicy replaces whatever VM
        // policy was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        adManager = new NativeAdManager();
        // The manager uses the application as its context for system services, resources and the
        // interstitial.
        adManager.context = MyApp.this;

        ConnectivityManager connectivityManager = (ConnectivityManager) adManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // This branch is taken when there is no active network, or when that network is neither
        // connected nor connecting.
        if (!(networkInfo != null && networkInfo.isConnectedOrConnecting())) {
            // instance was set to this object at the top of onCreate, so this reaches the
            // adManager created just above. onFinished is called only when a callback is already
            // set.
            if (getInstance().adManager.adCallback != null) {
                getInstance().adManager.adCallback.onFinished(adManager.context);
            }
        } else {

            // The interstitial is built once, with its ad unit id from resources and a
            // NativeAdLoader listener bound to this manager, and is reused on later loads.
            if (adManager.adLoader == null) {
                adManager.adLoader = new InterstitialAd(adManager.context);
                adManager.adLoader.setAdUnitId(adManager.context.getResources().getString(R.string.interstitial_full_screen));
                adManager.adLoader.setAdListener(new NativeAdLoader(adManager));
            }
            // Both the first load and the load after a dismissal go through this same call.
            adManager.loadAd();
        }
    }


    /**
     * If this is called before onCreate, it constructs a bare MyApp whose adManager is null.
     * Callers that read adManager therefore rely on the application's onCreate having run first.
     */
    public static MyApp getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }

        return instance;
    }
}

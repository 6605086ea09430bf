/*
 * Drives the main menu screen. It wires buttons to the privacy page, the store rating page,
 * sharing, two browser pages and an ad-gated start, and it fills a house-ad card from the
 * promoted-app lists that StartActivity keeps in static fields. onCreate first binds the views,
 * then loadNativeAd chooses between the house-ad card and the banner layout, and then a native ad
 * loader is built and a request is sent with NativeAdListener and AdListenerImpl as receivers. The
 * start and back paths both hand this activity to the application-wide NativeAdManager before
 * calling show, and they only move on from its onFinished callback.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.LauncherActivity;
import com.zenlavex.videocall.newvideoplayer.R;

import listeners.AdListenerImpl;
import listeners.NativeAdListener;

import utils.PrefHelper;

import config.AppLinks;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.formats.NativeAdOptions;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderTask;
import com.google.android.gms.internal.ads.AdRequestInfo;
import com.google.android.gms.internal.ads.AdRequestInfoBuilder;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;

import adlog.AdLog;

import app.ads.NativeAdManager;

public class MainStartActivity extends AppCompatActivity implements View.OnClickListener{
    public ImageView rateButton, privacyButton,startButton, shareButton,moreButton;
    public LinearLayout adLayout,bannerLayout;
    public TextView adInstallText,adNameText;
    public ImageView adIconView, adBannerView;
    public RatingBar adRatingBar;
    public LinearLayout nativeAdContainer;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Index into StartActivity's parallel lists, chosen by loadNativeAd. The install click
     * listener reads it at click time, so the link it opens belongs to the entry whose name and
     * images are on the card.
     */
    public int adIndex;
    public ImageView gifQuizButton;


    /**
     * Set by the first back press on the offline exit path and cleared by a delayed runnable 2000
     * ms later. A second press while it is still true exits the app.
     */
    public boolean backPressed = false;
    public ImageView gameButton;
    public PrefHelper prefHelper;


    /**
     * Treats a network that is still connecting as online too, and returns false when there is no
     * active network at all. The menu uses it to choose between the ad paths and the offline
     * paths.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // The direct two-press exit is used only when no exit JSON is stored and the device is
        // offline. If either one is present, back goes through the ad manager and then to
        // BackActivity.
        if (TextUtils.isEmpty(prefHelper.getString("exit_json")) && !isNetworkConnected()) {
            if (backPressed) {
                AppExitHelper.exit();
            } else {
                // The first press only arms the flag and shows a hint, and the handler clears the
                // flag after 2000 ms. For example, two presses 2.5 s apart each show the hint and
                // never exit.
                backPressed = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressed = false;
                    }
                }, 2000);
            }
        } else {

            // The manager is one instance shared through MyApp, so it is pointed at this activity
            // just before show. Otherwise it keeps whichever activity assigned it last.
            MyApp.getInstance().adManager.context = this;
            MyApp.getInstance().adManager.show(new NativeAdManager.NativeAdCallback() {
                @Override
                public void onFinished(Context context) {
                    // Navigation waits for onFinished, so the ad step comes first, then
                    // BackActivity opens, then this screen finishes.
                    Intent intent = new Intent(getApplicationContext(), BackActivity.class);
                    startActivity(intent);
                    finish();
                }
            });


        }

}

    @Override
    public void onClick(View view) {
        // Handles only the rate, privacy and start buttons. The share, more, game and quiz buttons
        // have their own listeners, set in onCreate.
        int id = view.getId();



        if (id == R.id.privacy) {
            startActivity(new Intent(getApplicationContext(), WebActivity.class));

        } else if (id == R.id.rate) {
            // Rating needs a network. When offline, only a toast is shown and no store intent is
            // sent.
            if (isNetworkConnected()) {

                // The market: scheme opens this app's own store page by package name. When nothing
                // can handle it, startActivity throws ActivityNotFoundException, which becomes a
                // toast.
                final Uri uri= Uri.parse("market://details?id=" + this.getPackageName());
                try {
                    this.startActivity(new Intent(Intent.ACTION_VIEW,uri));
                } catch (ActivityNotFoundException e) {

                    Toast.makeText(MainStartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            } else {


                Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }


        } else if (id == R.id.start) {

            // Same ad-gated step as back, but this path does not call finish. Returning from
            // LauncherActivity therefore lands on this menu again.
            MyApp.getInstance().adManager.context = this;
            MyApp.getInstance().adManager.show(new NativeAdManager.NativeAdCallback() {
                @Override
                public void onFinished(Context context) {
                    Intent intent = new Intent(getApplicationContext(), LauncherActivity.class);
                    startActivity(intent);

                }
            });

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefHelper = PrefHelper.getInstance(this);

        adLayout = (LinearLayout) findViewById(R.id.llAd);
        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        rateButton  = (ImageView) findViewById(R.id.rate);
        privacyButton = (ImageView) findViewById(R.id.privacy);
        startButton =(ImageView) findViewById(R.id.start);
        shareButton = (ImageView) findViewById(R.id.share);
        moreButton = (ImageView) findViewById(R.id.more);

        LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.llAd);
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // loadNativeAd reads bannerLayout, adLayout and nativeAdContainer, so it must run after
        // those findViewById calls. Called earlier, it would find those fields still null.
        loadNativeAd();

        // Builds the native ad loader by hand for the unit id in R.string.admob_native. Each
        // builder call can throw RemoteException, and every such failure is only logged, so the
        // remaining steps still run.
        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientFactory clientFactory = ClientRegistry.INSTANCE.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        RemoteAdLoader loaderBuilder = new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).create(this, false);
        NativeAdListener nativeAdListener = new NativeAdListener(MainStartActivity.this);
        try {
            // Loaded native ads are delivered to a NativeAdListener, which is constructed with
            // this activity.
            loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        // Default video options are attached to the native ad options before they are passed to
        // the builder.
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(nativeAdOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        // AdListenerImpl receives the general ad events for this loader and is also given this
        // activity.
        AdListenerImpl adListener = new AdListenerImpl(MainStartActivity.this);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            // When build fails, adLoader stays null and the null check below skips the load
            // instead of throwing.
            adLoader = null;
        }
        AdRequestInfoBuilder adRequestBuilder = new AdRequestInfoBuilder();
        // A fixed device identifier is added to the request's test device list.
        adRequestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestInfo adRequest = new AdRequestInfo(adRequestBuilder);
        try {
            if (adLoader != null) {
                // The request is wrapped together with the loader's own context and sent through
                // the loader. A RemoteException here is logged as an error.
                adLoader.loader.loadAd(AdRequestParcel.create(adLoader.context, adRequest));
            }
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }


        // Opens AppLinks.acLink, which StartActivity's loadSplashJson may replace with a value
        // from the downloaded JSON. When no app can open it, a toast is shown.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity mainActivity=MainStartActivity.this;
                try{
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.acLink)));
                } catch (ActivityNotFoundException exception) {

                    Toast.makeText(mainActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        // These three buttons share this activity's onClick, which tells them apart by view id.
        rateButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        startButton.setOnClickListener(this);





        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);


        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The drawable is decoded afresh on every click and then written over the same
                // banner.jpg in the external cache, so repeated shares reuse one file.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.banner);



                try {
                    File file = new File(getExternalCacheDir()+"/"+"banner.jpg");
                    // try-with-resources closes the stream even when compress or flush throws, and
                    // the exception then reaches the outer catch.
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        icon.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.zenlavex.videocall.newvideoplayer&hl=en");
                    // From API 23 the file is exposed through the FileProvider whose authority is
                    // the package name plus ".provider". Older versions attach a plain file Uri
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        share
                                .putExtra(
                                        Intent.EXTRA_STREAM,
                                        FileProvider.getUriForFile(
                                                MainStartActivity.this,
                                                getPackageName() + ".provider",
                                                file
                                        )
                                );

                    } else {

                        share
                                .putExtra(
                                        Intent.EXTRA_STREAM,
                                        Uri.fromFile(file)
                                );
                    }
                    // The chooser lets the user pick the target app. The intent carries both the
                    // store link text and the image stream.
                    startActivity(Intent.createChooser(share, "Share Image using"));

                } catch (Exception e) {
                    // Every failure lands in this one toast: writing the file, resolving the
                    // provider Uri, or launching the chooser.
                    Toast.makeText(MainStartActivity.this, "Unable to share the image", Toast.LENGTH_SHORT).show();
                }

            }
        });

        gifQuizButton = (ImageView) findViewById(R.id.gif_quiz);
        gameButton=(ImageView)findViewById(R.id.iv_game);
        // Builds a Custom Tabs intent without the helper library. Putting the session extra with a
        // null binder is what marks a plain ACTION_VIEW intent as a custom tab with no bound
        // session.
        gameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = MainStartActivity.this;
                // Custom Tabs intent opened in Chrome
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // OR-ing with 0xff000000 forces the alpha byte to 255, so the toolbar colour is
                // fully opaque. For example, 0x00336699 becomes 0xff336699.
                Integer toolbarColor = ContextCompat.getColor(context, R.color.colorPrimary) | 0xff000000;
                // A freshly created intent has no extras, so the session bundle is always added
                // here.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(sessionBundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle colorBundle = new Bundle();
                if (toolbarColor != null) {
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                intent.putExtras(colorBundle);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                // Pinning the package sends the intent only to Chrome, never to another browser.
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
                context.startActivity(intent, null);
            }
        });
        // Uses the same Custom Tabs construction as the game button and differs only in the page
        // it opens.
        gifQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = MainStartActivity.this;
                // Custom Tabs intent opened in Chrome
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Integer toolbarColor = ContextCompat.getColor(context, R.color.colorPrimary) | 0xff000000;
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(sessionBundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle colorBundle = new Bundle();
                if (toolbarColor != null) {
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                intent.putExtras(colorBundle);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse("https://250.win.qureka.com"));
                context.startActivity(intent, null);
            }
        });

    }

    /**
     * When online, it shows the house-ad card, hides the banner and the native container, and
     * fills the card from one random entry of StartActivity's lists. When offline, or when all
     * four lists are empty, the banner layout shows instead.
     */
    public final void loadNativeAd(){



        if(isNetworkConnected()) {

            bannerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
            adIconView = (ImageView) findViewById(R.id.ad_app_icon);

            adRatingBar = (RatingBar) findViewById(R.id.ad_stars);
            adBannerView = (ImageView) findViewById(R.id.ad_banner);
            adInstallText = (TextView) findViewById(R.id.ad_call_to_install);
            adNameText = (TextView) findViewById(R.id.ad_appname);

            // Each draw is nextInt(100000) % 10, so adIndex ends as a value from 0 to 9.
            adIndex = new Random().nextInt(100000) % 10;
            adIndex = new Random().nextInt(100000) % 10;
            adIndex = new Random().nextInt(100000) % 10;
            adIndex = new Random().nextInt(100000) % 10;


            // The card is hidden only when all four lists are empty. That is their state before
            // StartActivity has parsed any JSON in this process, because they start empty.
            if (StartActivity.bannerUrls.isEmpty() && StartActivity.appLinks.isEmpty() && StartActivity.iconUrls.isEmpty() && StartActivity.appNames.isEmpty()) {

                adLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.VISIBLE);

            } else {
                // Folds the 0 to 9 draw into the list size. With 3 apps, a draw of 7 gives 7 % 3 =
                // 1, so the second app's icon, banner and name are shown. loadSplashJson fills the
                // four lists in lockstep, so one index serves all of them.
                adIndex %= StartActivity.appNames.size();

                Glide.with(this).load(StartActivity.iconUrls.get(adIndex)).into(adIconView);
                Glide.with(this).load(StartActivity.bannerUrls.get(adIndex)).into(adBannerView);
                adNameText.setText(StartActivity.appNames.get(adIndex));
                // The rating is fixed at 4 stars for every entry and does not come from the lists.
                adRatingBar.setRating(4);



                // Resolves the link from appLinks at click time using adIndex, so the store page
                // opened matches the card.
                adInstallText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri selectedUri = Uri.parse(StartActivity.appLinks.get(adIndex));
                        Intent intent = new Intent(Intent.ACTION_VIEW, selectedUri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(MainStartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }

        } else{

            // Offline, only the banner layout is visible, and neither ad view is shown.
            bannerLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
        }

    }

}

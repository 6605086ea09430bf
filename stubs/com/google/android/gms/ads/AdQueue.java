// Stand-in for the ad network's fill: empty (every load answers no fill) unless a test queues an ad, which the next load of that kind takes.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

import java.util.ArrayDeque;

/** Answers are posted to the main looper, as the SDK's are. */
public final class AdQueue {
    private static final ArrayDeque<UnifiedNativeAdImpl> natives = new ArrayDeque<>();
    private static int banners;
    private static int interstitials;

    public static synchronized void queueNative(UnifiedNativeAdImpl ad) {
        natives.add(ad);
    }

    public static synchronized void queueBanner() {
        banners++;
    }

    public static synchronized void queueInterstitial() {
        interstitials++;
    }

    public static synchronized void clear() {
        natives.clear();
        banners = 0;
        interstitials = 0;
    }

    public static synchronized UnifiedNativeAdImpl takeNative() {
        return natives.poll();
    }

    public static synchronized boolean takeBanner() {
        if (banners == 0) return false;
        banners--;
        return true;
    }

    public static synchronized boolean takeInterstitial() {
        if (interstitials == 0) return false;
        interstitials--;
        return true;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Tells the listener, on the main looper, that nothing was filled. */
    public static void postNoFill(final AdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }
}

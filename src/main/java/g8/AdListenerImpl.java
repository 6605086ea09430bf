package g8;

import android.util.Log;

import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.MainStartActivity;

import o5.c_2;

/**
 * Load listener of MainStartActivity's native ad. On a failure the cross-promotion block that
 * loadNativeAd set stays as it is.
 */
public class AdListenerImpl extends c_2 {
    public final MainStartActivity activity;

    public AdListenerImpl(MainStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void s(int errorCode) {
        Log.e("MainStartActivity", "onAdFailedToLoad: " + errorCode);
    }
}

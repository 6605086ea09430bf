/*
 * On each click, points the app-wide ad manager at this activity and asks it to show its ad; its
 * callback then opens MainStartActivity.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.MainStartActivity;
import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.StartActivity;

import app.ads.NativeAdManager;

/**
 * The start button: shows the full-screen ad, then opens MainStartActivity.
 */
public class MoreAppsClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public MoreAppsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The manager is shared, so its context must be set to this screen before show uses it.
        MyApp.getInstance().adManager.context = activity;
        MyApp.getInstance().adManager.show(new NativeAdManager.NativeAdCallback() {
            @Override
            public void onFinished(Context context) {
                // Starts from the stored activity, not from the callback's context argument.
                activity.startActivity(new Intent(activity, MainStartActivity.class));
            }
        });
    }
}

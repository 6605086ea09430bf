/*
 * Flips the stored NIGHT_MODE preference on each click. It shows the activity's night-mode button
 * when turning the mode on and hides it when turning it off.
 */
package video.player.ui;

import android.content.Context;
import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

import utils.AppPrefs;

public class NightModeClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public NightModeClickListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        // Makes sure the shared preference context is set before reading it
        AppPrefs.getInstance(activity);
        Context context = AppPrefs.context;
        // With no preference context the flag reads as false, so the click turns night mode on;
        // mode 0 is private access.
        boolean nightMode = context != null && context.getSharedPreferences(AppPrefs.prefsName, 0).getBoolean("NIGHT_MODE", false);
        if (nightMode) {
            activity.nightModeButton.setVisibility(View.GONE);
            AppPrefs.getInstance(activity).saveBoolean("NIGHT_MODE", false);
        } else {
            activity.nightModeButton.setVisibility(View.VISIBLE);
            AppPrefs.getInstance(activity).saveBoolean("NIGHT_MODE", true);
        }
    }
}

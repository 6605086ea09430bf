package video.player.ui;

import android.content.Context;
import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

import utils.PrefManager;

public class NightModeClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public NightModeClickListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        // Makes sure the shared preference context is set before reading it
        PrefManager.getInstance(activity);
        Context context = PrefManager.context;
        // Mode 0 is MODE_PRIVATE; a null context reads as night mode off, so the click turns it
        // on.
        boolean nightMode = context != null && context.getSharedPreferences(PrefManager.prefName, 0).getBoolean("NIGHT_MODE", false);
        if (nightMode) {
            activity.nightModeButton.setVisibility(View.GONE);
            // Button visibility and the stored flag flip together, so the button shows exactly
            // when night mode is saved on.
            PrefManager.getInstance(activity).putBoolean("NIGHT_MODE", false);
        } else {
            activity.nightModeButton.setVisibility(View.VISIBLE);
            PrefManager.getInstance(activity).putBoolean("NIGHT_MODE", true);
        }
    }
}

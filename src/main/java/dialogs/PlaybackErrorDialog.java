/*
 * Builds and shows a modal AlertDialog over the given player activity; each call to show makes a
 * fresh dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

/**
 * Tells that the video can't be played; its button leaves the player through its back handling.
 */
public class PlaybackErrorDialog {
    public final VideoPlayerActivity activity;

    public PlaybackErrorDialog(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("Can't play this video")
                .setMessage("The file is missing or its format is not supported.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Going through onBackPressed makes this exit follow the same path as the
                        // back key; the dialog has no other way out, since it cannot be cancelled.
                        activity.onBackPressed();
                    }
                })
                .show();
    }
}

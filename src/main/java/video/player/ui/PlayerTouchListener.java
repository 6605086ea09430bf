/*
 * Touch listener for the player view that offers each event to a gesture detector first. When the
 * detector does not consume it and the finger lifts, it resets the gesture start values to -1 and
 * hides the brightness, volume and fast-forward boxes.
 */
package video.player.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

public class PlayerTouchListener implements View.OnTouchListener {
    public final VideoPlayerActivity activity;
    public final GestureDetector gestureDetector;

    public PlayerTouchListener(VideoPlayerActivity activity_, GestureDetector gestureDetector) {
        this.activity = activity_;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        int action = event.getAction();
        // Masking with ACTION_MASK drops the pointer index bits so a lift is matched as ACTION_UP.
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            activity.startVolume = -1;
            activity.startBrightness = -1;
            activity.brightnessBox.setVisibility(View.GONE);
            activity.volumeBox.setVisibility(View.GONE);
            activity.fastForwardBox.setVisibility(View.GONE);
        }
        // Events the detector did not consume are reported as not handled.
        return false;
    }
}

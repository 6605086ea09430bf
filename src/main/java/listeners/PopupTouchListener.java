/*
 * Tracks one gesture through DOWN, MOVE and UP in the fields below: DOWN records window and finger
 * positions, MOVE places the window once past the touch slop, and UP toggles the controls unless a
 * drag happened.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;

/** Drags the popup window; a tap without drag shows its controls for a few seconds, or hides them. */
public class PopupTouchListener implements View.OnTouchListener {
    /**
     * Milliseconds before hideControlsTask runs after showControls.
     */
    public static final long CONTROLS_TIMEOUT = 3000;

    public final videoBgService service;
    public int startX, startY;
    public float touchX, touchY;
    public boolean dragged;

    public PopupTouchListener(videoBgService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = service.layoutParams.x;
                startY = service.layoutParams.y;
                // Raw screen coordinates, because the view moves with the window and its own
                // coordinates would shift under the finger.
                touchX = event.getRawX();
                touchY = event.getRawY();
                dragged = false;
                // Consuming DOWN is what makes the later MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - touchX);
                int dy = (int) (event.getRawY() - touchY);
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Offsets are from the DOWN point, not from the last MOVE. E.g. window at (10,
                // 20), DOWN at (100, 200), MOVE to (130, 195), slop 8: dx = 30 passes, so the
                // window goes to (40, 15). Once dragged, small offsets move it too.
                if (!dragged && Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                    return true;
                }
                dragged = true;
                service.layoutParams.x = startX + dx;
                service.layoutParams.y = startY + dy;
                service.windowManager.updateViewLayout(service.popupLayout, service.layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    if (service.controlsVisible) {
                        service.hideControls();
                    } else {
                        showControls();
                    }
                }
                return true;
        }
        return false;
    }

    public void showControls() {
        service.showView(service.muteButton);
        service.showView(service.closeButton);
        service.showView(service.reverseButton);
        service.showView(service.forwardButton);
        service.showView(service.screenChangeButton);
        if (service.player != null && service.player.isPlaying()) {
            service.showView(service.pauseButton);
        } else {
            service.showView(service.playButton);
        }
        service.controlsVisible = true;
        // Removing first keeps one pending hide, so each tap restarts the 3000 ms countdown.
        service.handler.removeCallbacks(service.hideControlsTask);
        service.handler.postDelayed(service.hideControlsTask, CONTROLS_TIMEOUT);
    }
}

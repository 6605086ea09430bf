// Stand-in for ExoPlayer 2.11's PlayerView (not served in that API): a FrameLayout holding the player and resize mode, its children the controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    /** The step of the fast-forward and rewind controls. */
    public static final long SEEK_STEP_MS = 10000;

    private Player player;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both controls step by 10 seconds here, while ExoPlayer's controller defaults to 15
        // seconds forward and 5 seconds back.
        bindControl("exo_ffwd", () -> player.seekTo(player.getCurrentPosition() + SEEK_STEP_MS));
        bindControl("exo_rew", () -> player.seekTo(player.getCurrentPosition() - SEEK_STEP_MS));
        bindControl("exo_play", () -> player.setPlayWhenReady(true));
        bindControl("exo_pause", () -> player.setPlayWhenReady(false));
    }

    /** The controller's exo_ffwd/exo_rew seek by a fixed step, exo_play/exo_pause play and pause. */
    private void bindControl(String idName, final Runnable action) {
        View control = findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        if (control != null) {
            control.setOnClickListener(v -> {
                if (player != null) {
                    action.run();
                }
            });
        }
    }

    /** As in the real view, one without a controller leaves touches to its parent. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getChildCount() > 0 && super.onTouchEvent(event);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        // The mode is only stored here, and no content frame is resized, unlike ExoPlayer's view,
        // which applies the mode to its content frame.
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /** The view is activated while its controller shows. */
    public void showController() {
        setControllerVisibility(VISIBLE);
        setActivated(true);
    }

    public void hideController() {
        setControllerVisibility(GONE);
        setActivated(false);
    }

    private void setControllerVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}

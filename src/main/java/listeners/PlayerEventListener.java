/*
 * Reacts to events of service.player by changing the popup service's views; it does not stop or
 * release the player.
 */
package listeners;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;

/** Popup player events: an error shows the "not supported" layout, the end shows the play control. */
public class PlayerEventListener implements Player.EventListener {
    public final videoBgService service;

    public PlayerEventListener(videoBgService service) {
        this.service = service;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Requiring playWhenReady means the report caused by setPlayWhenReady(false) below does
        // not enter this branch again.
        if (playbackState == Player.STATE_ENDED && playWhenReady) {
            // playback stops at the start, and the play control starts it again
            service.player.setPlayWhenReady(false);
            service.player.seekTo(0);
            // Pause is hidden before play is shown, so only one of the two controls is visible.
            service.hideView(service.pauseButton);
            service.showView(service.playButton);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        service.showView(service.notSupportedLayout);
    }
}

/*
 * Drives the two playback services directly through Robolectric. videoBgService is a floating
 * popup player for one video. videoBgVideo is a foreground player over a list, controlled by
 * notification intents. Helpers write short files whose 60 s length and audio track are reported
 * by ShadowMediaMetadataRetriever. popup starts the service with a video and start position, then
 * idles the main looper so playback has begun. AppLinks.popupMode is static and the popup toggles
 * it, so it is reset after every test.
 */
package com.zenlavex.videocall.newvideoplayer.Services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenlavex.videocall.newvideoplayer.R;

import config.AppLinks;
import entities.VideoItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetMode() {
        AppLinks.popupMode = 0;
    }

    /** A 60 s video file with sound on disk. */
    private VideoItem video(String title) throws Exception {
        File file = new File(app.getCacheDir(), title + ".mp4");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        VideoItem video = new VideoItem();
        video.title = title;
        video.videoUri = file.getPath();
        return video;
    }

    private ServiceController<videoBgService> popup(VideoItem video, long position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoModel", video);
        Intent intent = new Intent(app, videoBgService.class).putExtra("Bundle", bundle).putExtra("currentPosition", position);
        // startCommand with start id 1 delivers the intent to onStartCommand right after create.
        ServiceController<videoBgService> controller = Robolectric.buildService(videoBgService.class, intent).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void popupPlaysFromPositionAndItsControlsWork() throws Exception {
        videoBgService s = popup(video("a"), 5000).get();
        // A window token shows the popup view was actually added as a window.
        assertNotNull(s.popupLayout.getWindowToken());
        assertTrue(s.player.isPlaying());
        assertEquals(5000, s.player.getCurrentPosition());

        s.pauseButton.performClick();
        assertFalse(s.player.isPlaying());
        // While paused the position stays put, so forward moves exactly one step: 5000 + 10000 =
        // 15000.
        s.forwardButton.performClick();
        assertEquals(15000, s.player.getCurrentPosition());
        // Two reverse steps from 15000 would reach -5000, so the expected 0 shows the seek stops
        // at the start.
        s.reverseButton.performClick();
        s.reverseButton.performClick();
        assertEquals(0, s.player.getCurrentPosition());
        s.playButton.performClick();
        assertTrue(s.player.isPlaying());

        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        // Volume starts at 5 so the mute toggle has a level to restore; muting must show the
        // volume-off icon, and unmuting must bring the level back above 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        s.muteButton.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_volume_off_white, shadowOf(s.muteButton.getDrawable()).getCreatedFromResId());
        s.muteButton.performClick();
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);

        int width = s.layoutParams.width;
        // Each press toggles the static popupMode between 0 and 1. Mode 1 shrinks the width by a
        // quarter, e.g. 400 becomes 400 - 100 = 300, and the next press restores the original
        // width.
        s.screenChangeButton.performClick();
        assertEquals(1, AppLinks.popupMode);
        assertEquals(width - width / 4, s.popupLayout.getLayoutParams().width);
        s.screenChangeButton.performClick();
        assertEquals(0, AppLinks.popupMode);
        assertEquals(width, s.popupLayout.getLayoutParams().width);

        s.pauseButton.performClick();
        // Keeps the old player so the test can check it was released once a new video arrives.
        SimpleExoPlayer paused = s.player;
        Bundle next = new Bundle();
        next.putSerializable("videoModel", video("b"));
        // A second start command with a new video replaces the player; the old one reports audio
        // session 0 once released, and the new one starts playing.
        s.onStartCommand(new Intent().putExtra("Bundle", next), 0, 2);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, paused.getAudioSessionId());
        assertTrue(s.player.isPlaying());

        s.pauseButton.performClick();
        // Closing sets player to null and removes the popup window.
        s.closeButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(s.player);
        assertNull(s.popupLayout.getWindowToken());
    }

    @Test
    public void stopForegroundRemovesThePopup() throws Exception {
        ServiceController<videoBgService> controller = popup(video("a"), 0);
        // withIntent swaps the intent for the next start command; STOP_FOREGROUND must remove the
        // window and make the service stop itself.
        controller.withIntent(new Intent("STOP_FOREGROUND")).startCommand(0, 2);
        shadowOf(getMainLooper()).idle();
        assertNull(controller.get().popupLayout.getWindowToken());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aRestartWithNoIntentStopsBothServices() {
        videoBgService popup = Robolectric.buildService(videoBgService.class).create().get();
        // A null intent, as when the system restarts a service, must make each service stop itself
        // instead of running with nothing to play.
        popup.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(popup).isStoppedBySelf());
        videoBgVideo background = Robolectric.buildService(videoBgVideo.class).create().get();
        background.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(background).isStoppedBySelf());
    }

    private void touch(videoBgService s, int action, float x, float y) {
        // Events go through dispatchTouchEvent on the popup layout so its own touch handling sees
        // them, with the current uptime as event time.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        s.popupLayout.dispatchTouchEvent(event);
    }

    @Test
    public void tapShowsControlsForAWhileAndDragMovesThePopup() throws Exception {
        videoBgService s = popup(video("a"), 0).get();
        // A down and up at the same point count as a tap: pause and mute appear, and play stays
        // hidden because the player is running.
        touch(s, MotionEvent.ACTION_DOWN, 10, 10);
        touch(s, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, s.pauseButton.getVisibility());
        assertEquals(View.VISIBLE, s.muteButton.getVisibility());
        assertEquals(View.GONE, s.playButton.getVisibility());
        // After 5 s without input the controls hide again.
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, s.pauseButton.getVisibility());
        assertEquals(View.GONE, s.muteButton.getVisibility());

        // Moving 100 px right and 50 px down between down and up is a drag. The window's layout
        // parameters must end at x 100, y 60, and the controls stay hidden.
        touch(s, MotionEvent.ACTION_DOWN, 10, 10);
        touch(s, MotionEvent.ACTION_MOVE, 110, 60);
        touch(s, MotionEvent.ACTION_UP, 110, 60);
        assertEquals(100, s.layoutParams.x);
        assertEquals(60, s.layoutParams.y);
        assertEquals(View.GONE, s.muteButton.getVisibility());
    }

    @Test
    public void popupShowsErrorAndEnd() throws Exception {
        VideoItem missing = new VideoItem();
        // No file is written at this path, so the player fails and the popup shows its
        // not-supported layout.
        missing.videoUri = new File(app.getCacheDir(), "none.mp4").getPath();
        assertEquals(View.VISIBLE, popup(missing, 0).get().notSupportedLayout.getVisibility());

        // Starting at 59 s of a 60 s clip, 2 s of idling passes the end. Playback stops and the
        // play button appears, and pressing it restarts from the beginning, under 1 s.
        videoBgService s = popup(video("a"), 59000).get();
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(s.player.isPlaying());
        assertEquals(View.VISIBLE, s.playButton.getVisibility());
        s.playButton.performClick();
        assertTrue(s.player.isPlaying());
        assertTrue(s.player.getCurrentPosition() < 1000);
    }

    private Notification awaitForeground(videoBgVideo s) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s, sleeping in real time as well as idling the
        // looper. It returns null if no foreground notification appeared.
        for (int i = 0; i < 500 && shadowOf(s).getLastForegroundNotification() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return shadowOf(s).getLastForegroundNotification();
    }

    @Test
    public void backgroundPlayerRunsInForegroundAndObeysItsNotification() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoList", new ArrayList<>(Arrays.asList(video("a"), video("b"), video("c"))));
        // videoPosition 2 picks c, the last of three videos, and currentPosition is a long in ms.
        Intent intent = new Intent(app, videoBgVideo.class).setAction("START_FOREGROUND").putExtra("Bundle", bundle)
                .putExtra("videoPosition", 2).putExtra("currentPosition", 4000L);
        ServiceController<videoBgVideo> controller = Robolectric.buildService(videoBgVideo.class, intent).create().startCommand(0, 1);
        videoBgVideo s = controller.get();
        Notification notification = awaitForeground(s);
        // The foreground notification uses id 101, and its custom content view, inflated here,
        // names the playing video.
        assertEquals(101, shadowOf(s).getLastForegroundNotificationId());
        View shown = notification.contentView.apply(app, null);
        assertEquals("c", ((TextView) shown.findViewById(R.id.tvVideoName)).getText().toString());
        assertTrue(s.player.isPlaying());
        assertEquals(4000, s.player.getCurrentPosition());

        // Next from the last index wraps to 0 and starts that video from 0 ms; previous from 0
        // wraps back to 2.
        controller.withIntent(new Intent("ACTION_NEXT_PLAY")).startCommand(0, 2);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, s.videoIndex);
        assertEquals(0, s.player.getCurrentPosition());
        controller.withIntent(new Intent("ACTION_PREV_PLAY")).startCommand(0, 3);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, s.videoIndex);
        controller.withIntent(new Intent("ACTION_PAUSE")).startCommand(0, 4);
        assertFalse(s.player.isPlaying());
        // Next after a pause must also release the old player, shown by audio session 0.
        SimpleExoPlayer paused = s.player;
        controller.withIntent(new Intent("ACTION_NEXT_PLAY")).startCommand(0, 5);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, paused.getAudioSessionId());
        controller.withIntent(new Intent("ACTION_PAUSE")).startCommand(0, 6);
        controller.withIntent(new Intent("ACTION_PLAY")).startCommand(0, 7);
        assertTrue(s.player.isPlaying());
        // STOP_FOREGROUND clears the player and leaves foreground state.
        controller.withIntent(new Intent("STOP_FOREGROUND")).startCommand(0, 8);
        assertNull(s.player);
        assertTrue(shadowOf(s).isForegroundStopped());
    }
}

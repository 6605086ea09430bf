/*
 * Tests VideoPlayerActivity end to end: a real ExoPlayer plays short WAV files, and playback time
 * moves only as the main looper's clock is advanced. Each test fills the videos list first, then
 * start serializes it into the "Bundle" extra with a "position" and brings a new activity to the
 * resumed state. The touch helper turns fractions of the player view into gesture events. Results
 * are read from views, the player, the system services, the preferences and the helper databases.
 * controller always refers to the activity started last, which is what lets the sleep-timer test
 * destroy it.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.zenlavex.videocall.newvideoplayer.R;

import equalizer.EqualizerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import database.HistoryDatabaseHelper;
import database.ResumeDatabaseHelper;
import entities.VideoItem;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * Replaced by every start call; activities started earlier are not torn down.
     */
    private ActivityController<VideoPlayerActivity> controller;

    /** A 60 s WAV (1 kHz, 8 bit, mono); Robolectric's retriever is told the metadata a device reads from it. */
    private void addVideo(String id, boolean sound, boolean onDisk) throws IOException {
        // The file is named after the id inside the app's files directory, so its path is also the
        // key for the retriever metadata below.
        File file = new File(app.getFilesDir(), id + ".wav");
        // At 1000 samples per second this is 60 s of audio, and at one byte per 8-bit mono sample
        // the data chunk is 60000 bytes.
        int samples = 60000;
        // A 44-byte RIFF/WAVE header comes before the sample bytes. The samples are left as zero
        // bytes.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size covers everything after its own field (36 + data). The fmt chunk is 16
        // bytes: PCM format 1, 1 channel, 1000 Hz, a byte rate of 1000, a block align of 1 and 8
        // bits.
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(1000).putInt(1000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        // When onDisk is false the item still exists, with metadata, but the player has no file to
        // open; the error tests rely on this.
        if (onDisk) {
            Files.write(file.toPath(), wav.array());
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), METADATA_KEY_DURATION, "60000");
        // A video without this key is the one the equalizer test expects to report "No Sound".
        if (sound) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), METADATA_KEY_HAS_AUDIO, "yes");
        }
        VideoItem v = new VideoItem();
        v.videoId = id;
        v.folderName = "Movies";
        v.thumbPath = v.videoUri = file.getPath();
        v.displayName = id + ".wav";
        v.title = id;
        // This is 0 for a file that was never written.
        v.size = String.valueOf(file.length());
        v.duration = "60000";
        v.dateModification = "1700000000";
        v.resolution = "";
        videos.add(v);
    }

    private void addVideos() throws IOException {
        addVideo("a", true, true);
        addVideo("b", false, true);
    }

    private VideoPlayerActivity start(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videos", videos);
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("Bundle", bundle).putExtra("position", position);
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();
        // Drains the looper so the player has prepared and started before the caller asserts.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int ms) {
        // Moves the fake clock forward by ms and runs everything due in that time, which is how
        // playback position advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Positions are read from the clock, which the looper moves on by a frame here and there. */
    private static void assertNear(long expected, long actual) {
        // For example, after wait(5000) a position between 4901 and 5099 passes.
        assertTrue(expected + " ~ " + actual, Math.abs(expected - actual) < 100);
    }

    /** The countdown text, such as "00:14:00", in seconds. */
    private static long timerSeconds(Activity activity) {
        String[] parts = text(activity, R.id.tvTimer).split(":");
        // For example "00:14:00" gives 0 * 3600 + 14 * 60 + 0 = 840.
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    /** Touches at fractions of the view: down, then (when moved) one move past the slop, then up. */
    private static void touch(View v, long downTime, float x0, float y0, float x1, float y1) {
        // Fractions are scaled by the view's laid-out size, so 0.75f means three quarters of the
        // width or height.
        float w = v.getWidth();
        float h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        // A tap sends no move at all, so DOWN and UP land on the same point.
        if (x0 != x1 || y0 != y1) {
            v.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_MOVE, x1 * w, y1 * h, 0));
        }
        // The gesture lasts 60 ms from its downTime, so calls spaced 150 ms apart count as
        // separate taps.
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 60, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
    }

    @Test
    public void playsTheChosenVideoAndRecordsItInHistoryOnce() throws IOException {
        addVideos();
        VideoPlayerActivity activity = start(1);
        assertEquals("b.wav", text(activity, R.id.title));
        assertTrue(activity.player.isPlaying());
        assertEquals(60000, activity.player.getDuration());
        wait(5000);
        assertNear(5000, activity.player.getCurrentPosition());

        // Opening the same video a second time must still leave a single history row for "b".
        start(1);
        int rows = 0;
        for (VideoItem v : new HistoryDatabaseHelper(app).getHistory()) {
            rows += v.videoId.equals("b") ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    @Test
    public void nextAndPreviousSavePositionsAndOfferToResume() throws IOException {
        addVideos();
        VideoPlayerActivity activity = start(0);
        wait(3000);
        SimpleExoPlayer first = activity.player;
        click(activity, R.id.next);
        // The first player reports session 0 once it has been released by the switch to the next
        // video.
        assertEquals(0, first.getAudioSessionId());
        // Leaving a.wav after 3 s stores about 3000 ms as its resume position.
        assertNear(3000, Long.parseLong(activity.positionStore.getResumePosition("a")));
        assertEquals("b.wav", text(activity, R.id.title));
        assertEquals("b", activity.currentVideo.videoId);
        assertTrue(activity.player.isPlaying());
        assertNear(0, activity.player.getCurrentPosition());

        click(activity, R.id.next);
        // b.wav is the last item, so next stays on it and only shows a toast.
        assertEquals("No more video found", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.prev);
        // Returning to a video that has a saved position shows a resume dialog; accepting it seeks
        // to that position.
        AlertDialog resume = ShadowAlertDialog.getLatestAlertDialog();
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("a.wav", text(activity, R.id.title));
        assertNear(Long.parseLong(activity.positionStore.getResumePosition("a")), activity.player.getCurrentPosition());
        assertTrue(activity.player.isPlaying());

        click(activity, R.id.ivListVideos);
        ((RecyclerView) activity.findViewById(R.id.rcvVideos)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("b.wav", text(activity, R.id.title));
        assertNear(0, activity.player.getCurrentPosition());
    }

    @Test
    public void lockCropRepeatAndRotate() throws IOException {
        addVideos();
        VideoPlayerActivity activity = start(0);
        click(activity, R.id.lock);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.top_control));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.bottom_control));
        assertEquals(View.VISIBLE, visibility(activity, R.id.unlock));
        click(activity, R.id.unlock);
        assertEquals(View.VISIBLE, visibility(activity, R.id.top_control));
        assertEquals(View.VISIBLE, visibility(activity, R.id.center_left_control));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.unlock));

        // Each crop press moves through the modes in this order: fill, zoom, then back to fit.
        for (int mode : new int[]{AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FIT}) {
            click(activity, R.id.exo_crop);
            assertEquals(mode, activity.playerView.getResizeMode());
        }

        click(activity, R.id.repeat);
        // While repeat is on, next and prev cannot be clicked.
        assertFalse(activity.findViewById(R.id.next).isClickable());
        assertFalse(activity.findViewById(R.id.prev).isClickable());
        // 61 s is past the 60 s clip, so playing at this point means the clip looped instead of
        // ending.
        wait(61000);
        assertTrue(activity.player.isPlaying());

        click(activity, R.id.rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void speedDialogStepsBetween25And400PercentAndSavesIt() throws IOException {
        addVideos();
        VideoPlayerActivity activity = start(0);
        click(activity, R.id.pspeed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 40 presses run past the upper limit, so the value stops at 400.
        for (int i = 0; i < 40; i++) {
            dialog.findViewById(R.id.sup).performClick();
        }
        assertEquals("400", ((TextView) dialog.findViewById(R.id.dspeed)).getText().toString());
        assertEquals("4.0X", text(activity, R.id.pspeed));
        // 60 presses run past the lower limit, which is 25; the last value is stored as 0.25 in
        // AppPrefs.
        for (int i = 0; i < 60; i++) {
            dialog.findViewById(R.id.sdown).performClick();
        }
        assertEquals("25", ((TextView) dialog.findViewById(R.id.dspeed)).getText().toString());
        assertEquals(0.25f, AppPrefs.getInstance(app).getPlaybackSpeed(), 0);
        wait(4000);
        // At 0.25x, 4000 ms of clock time plays about 4000 * 0.25 = 1000 ms of media.
        assertNear(1000, activity.player.getCurrentPosition());
    }

    @Test
    public void muteVolumeBrightnessSeekAndDoubleTap() throws IOException {
        addVideos();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        VideoPlayerActivity activity = start(0);
        View view = activity.playerView;
        long t = SystemClock.uptimeMillis();

        // A swipe up on the right side by half the height raises the music volume from 5 to 12,
        // which is labelled "80%".
        touch(view, t, 0.75f, 0.75f, 0.75f, 0.25f);
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("80%", text(activity, R.id.app_video_volume));
        // Mute drops the stream to 0, and pressing it again restores the 12 that was there before.
        click(activity, R.id.ivMute);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(activity, R.id.ivMute);
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A swipe up on the left side sets the window brightness, here to the full 1.0.
        touch(view, t + 1000, 0.1f, 0.8f, 0.1f, 0.1f);
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
        assertEquals("100%", text(activity, R.id.app_video_brightness));

        // A rightward drag of half the width seeks 0.5 * min(50 s, 60 s left) = 25 s, shown as
        // "+25s" with target "00:25".
        touch(view, t + 2000, 0.25f, 0.8f, 0.75f, 0.8f);
        assertEquals("+25s", text(activity, R.id.app_video_fastForward));
        assertEquals("00:25/", text(activity, R.id.app_video_fastForward_target));
        assertNear(25000, activity.player.getCurrentPosition());

        // Two taps 150 ms apart on the right side form a double tap that skips ahead 10 s, from 25
        // s to 35 s.
        touch(view, t + 3000, 0.75f, 0.8f, 0.75f, 0.8f);
        touch(view, t + 3150, 0.75f, 0.8f, 0.75f, 0.8f);
        assertNear(35000, activity.player.getCurrentPosition());

        // A drag that moves twice seeks by half the width once: min(50 s, 25 s left) * 0.5.
        float w = view.getWidth();
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t + 4000, t + 4000, MotionEvent.ACTION_DOWN, 0.25f * w, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 4000, t + 4050, MotionEvent.ACTION_MOVE, 0.5f * w, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 4000, t + 4100, MotionEvent.ACTION_MOVE, 0.75f * w, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 4000, t + 4110, MotionEvent.ACTION_UP, 0.75f * w, y, 0));
        assertNear(47500, activity.player.getCurrentPosition());
    }

    @Test
    public void startedInLandscapeTheGesturesSplitAtHalfTheWidth() throws IOException {
        addVideos();
        // The qualifier must be set before start so the activity is created in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        VideoPlayerActivity activity = start(0);
        // In landscape, x = 0.4 is on the left half, so the upward swipe changes brightness and
        // leaves the volume at 5.
        touch(activity.playerView, SystemClock.uptimeMillis(), 0.4f, 0.8f, 0.4f, 0.1f);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void nightModeExpandOptionsAndVideoListOverlay() throws IOException {
        addVideos();
        // The saved flag makes the night overlay visible on start; tapping the overlay hides it
        // and writes false back.
        AppPrefs.getInstance(app).saveBoolean("NIGHT_MODE", true);
        VideoPlayerActivity activity = start(0);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ivNightMode));
        click(activity, R.id.ivNightMode);
        assertEquals(View.GONE, visibility(activity, R.id.ivNightMode));
        assertFalse(app.getSharedPreferences(AppPrefs.prefsName, 0).getBoolean("NIGHT_MODE", true));

        click(activity, R.id.ivExpandOptions);
        assertEquals(View.VISIBLE, visibility(activity, R.id.llExpandLayout));
        click(activity, R.id.ivExpandOptions);
        assertEquals(View.GONE, visibility(activity, R.id.llExpandLayout));

        click(activity, R.id.ivListVideos);
        RecyclerView list = activity.findViewById(R.id.rcvVideos);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("b.wav", text(activity, R.id.title));
        assertEquals("b", activity.currentVideo.videoId);
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void sleepTimerCountsDownAndLeavesAndOffCancelsIt() throws IOException {
        addVideos();
        VideoPlayerActivity activity = start(0);
        click(activity, R.id.ivTimer);
        assertEquals(View.VISIBLE, visibility(activity, R.id.llTimer));
        click(activity, R.id.timerMin30);
        // Choosing 30 minutes shows a countdown of about 1800 s and closes the timer menu.
        assertNear(1800, timerSeconds(activity));
        assertEquals(View.GONE, visibility(activity, R.id.llTimer));
        click(activity, R.id.tvTimerOff);
        assertEquals(View.GONE, visibility(activity, R.id.tvTimer));
        // Once the timer has been turned off, 31 minutes pass without the activity finishing.
        wait(31 * 60000);
        assertFalse(activity.isFinishing());

        click(activity, R.id.timerMin15);
        wait(60000);
        // One minute into a 15-minute timer the display reads 840 s.
        assertNear(840, timerSeconds(activity));
        wait(14 * 60000);
        // The remaining 14 minutes run the countdown out, and the activity finishes.
        assertTrue(activity.isFinishing());

        VideoPlayerActivity left = start(0);
        click(left, R.id.ivTimer);
        click(left, R.id.timerMin15);
        String shown = text(left, R.id.tvTimer);
        // controller now refers to left, so this destroys left alone.
        controller.pause().stop().destroy();
        wait(16 * 60000);
        // Once the activity is destroyed the countdown no longer ticks, so the text stays as it
        // was when the timer was set.
        assertEquals(shown, text(left, R.id.tvTimer));
        assertEquals(View.VISIBLE, visibility(left, R.id.tvTimer));
    }

    @Test
    public void equalizerOpensOnTheAudioSessionOrSaysNoSound() throws IOException {
        addVideos();
        VideoPlayerActivity activity = start(0);
        int session = activity.player.getAudioSessionId();
        // A playing clip with audio has a nonzero audio session, and the equalizer fragment is
        // expected to receive that same session.
        assertNotEquals(0, session);
        click(activity, R.id.equalizer);
        DialogFragment eq = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("eq");
        ViewGroup bands = (ViewGroup) eq.getView();
        // The fragment is created under the tag "eq", and its third child is expected to be a band
        // SeekBar.
        assertTrue(bands.getChildAt(2) instanceof SeekBar);
        assertEquals(session, ((EqualizerFragment) eq).audioSessionId);
        eq.dismiss();
        idle();

        // b.wav has no audio metadata, so the equalizer refuses to open and shows a toast.
        click(activity, R.id.next);
        click(activity, R.id.equalizer);
        assertEquals("No Sound", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backSavesThePositionAndAMissingFileShowsTheError() throws IOException {
        addVideos();
        // "gone" becomes position 2; its file is never written.
        addVideo("gone", true, false);
        VideoPlayerActivity activity = start(0);
        wait(4000);
        click(activity, R.id.back);
        ResumeDatabaseHelper resume = new ResumeDatabaseHelper(app);
        // The resume helper's cursors are collected here so the test can check that the last one
        // was closed after the save.
        List<Cursor> cursors = HistoryActivityTest.cursorsOf(resume);
        assertNear(4000, Long.parseLong(resume.getResumePosition("a")));
        assertTrue(cursors.get(cursors.size() - 1).isClosed());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        VideoPlayerActivity next = start(1);
        // Moving from b.wav to the missing file shows its title but then an error dialog, and
        // nothing plays.
        click(next, R.id.next);
        assertEquals("gone.wav", text(next, R.id.title));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(next.player.isPlaying());

        // Opening the missing file directly shows the same error, and confirming it finishes the
        // activity.
        VideoPlayerActivity broken = start(2);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertFalse(broken.player.isPlaying());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(broken.isFinishing());
    }
}

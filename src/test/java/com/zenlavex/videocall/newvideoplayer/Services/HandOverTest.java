/*
 * Builds the video player on a two-item list, pauses it at 7 s and clicks one of two buttons. The
 * intent that click starts is then fed to the matching service, which must come up on the same
 * video and position. handOver does all the shared setup and returns that intent, so each test
 * only picks the button and the service class.
 */
package com.zenlavex.videocall.newvideoplayer.Services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;
import com.zenlavex.videocall.newvideoplayer.R;

import entities.VideoItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;

/** The player screen's popup and background buttons hand the current video and position to the services. */
@RunWith(RobolectricTestRunner.class)
public class HandOverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Plays the second of two videos from 7 s, clicks the button and returns the intent it started. */
    private Intent handOver(int button) throws Exception {
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (String id : new String[]{"a", "b"}) {
            File file = new File(app.getCacheDir(), id + ".mp4");
            // Each file holds only a few bytes; its 60 000 ms duration comes from
            // ShadowMediaMetadataRetriever, keyed by path.
            Files.write(file.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
            VideoItem video = new VideoItem();
            // videoId and title both take the letter, so the service's title shows which item it
            // received.
            video.videoId = video.title = id;
            video.videoUri = file.getPath();
            videos.add(video);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("videos", videos);
        // position 1 selects the second item, b.
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("Bundle", bundle).putExtra("position", 1);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Idling the main looper lets the player finish preparing before it is paused.
        shadowOf(getMainLooper()).idle();
        // Pausing before the seek keeps the position at exactly 7000 ms until the service reads
        // it.
        activity.player.setPlayWhenReady(false);
        activity.player.seekTo(7000);
        // Grants the overlay permission before the button is pressed, since the popup is a window
        // drawn over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Only the first started service is returned; one click is expected to start exactly one
        // service.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void popupButtonStartsThePopupWithTheVideoAndPosition() throws Exception {
        // ivPlayBackground leads to videoBgService, which holds a single videoModel, here b.
        videoBgService s = Robolectric.buildService(videoBgService.class, handOver(R.id.ivPlayBackground)).create().startCommand(0, 1).get();
        shadowOf(getMainLooper()).idle();
        assertEquals("b", s.videoModel.title);
        assertEquals(7000, s.player.getCurrentPosition());
    }

    @Test
    public void backgroundButtonStartsTheBackgroundPlayerWithTheListAndPosition() throws Exception {
        // ivMusicPlay leads to videoBgVideo, which holds the whole list and an index, here 1.
        videoBgVideo s = Robolectric.buildService(videoBgVideo.class, handOver(R.id.ivMusicPlay)).create().startCommand(0, 1).get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, s.videoIndex);
        assertEquals(7000, s.player.getCurrentPosition());
    }
}

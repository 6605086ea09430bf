/*
 * Checks LauncherActivity's navigation: each of three buttons starts its own screen, and back
 * kills the process.
 */
package com.zenlavex.videocall.newvideoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;

import com.zenlavex.videocall.newvideoplayer.ActClass.FavouriteActivity;
import com.zenlavex.videocall.newvideoplayer.ActClass.HistoryActivity;
import com.zenlavex.videocall.newvideoplayer.ActClass.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void opensHistoryFavouritesAndFoldersBackEnds() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        int[] ids = {R.id.historyClick, R.id.favButton, R.id.videosAll};
        Class<?>[] screens = {HistoryActivity.class, FavouriteActivity.class, MainActivity.class};
        // ids and screens are parallel arrays; each click must queue exactly the matching
        // activity, read off in click order.
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // Back on this screen ends the process rather than just finishing; ShadowProcess records
        // the kill of this process's own pid.
        a.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

/*
 * Tests the exit screen against the list served by ServerTestBase. back() builds BackActivity and
 * waits until the fetched apps are in its grid. The tests then check the grid's content and tap
 * behaviour, that an empty list is fetched only once, and the exit dialog's two buttons.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.zenlavex.videocall.newvideoplayer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BackActivityTest extends ServerTestBase {

    BackActivity back() throws Exception {
        final BackActivity a = Robolectric.buildActivity(BackActivity.class).setup().get();
        // The grid gets its adapter only after the network answer arrives, so the wait must come
        // before any grid access.
        waitFor(() -> a.appGrid.getAdapter() != null);
        return a;
    }

    @Test
    public void showsExitGridAndOpensTappedLink() throws Exception {
        BackActivity a = back();
        GridView grid = a.appGrid;
        // The exit list served for these tests holds six apps.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Exit App One", ((TextView) grid.getChildAt(0).findViewById(R.id.tvAppName)).getText());
        // Tapping position 1 opens that app's store link as a browsable intent.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent i = next(a);
        assertEquals("market://details?id=com.example.moreapps.two", i.getDataString());
        assertTrue(i.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void emptyServedListIsFetchedOnce() throws Exception {
        // Even when the list comes back empty, the screen must request it only once; the answer is
        // stored under exit_json.
        assertEquals(1, requestsForEmptyList(BackActivity.class, "exit_json"));
    }

    @Test
    public void exitDialogNoReturnsToStartYesEnds() throws Exception {
        BackActivity a = back();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        // No sends the user back to StartActivity and finishes this screen.
        d.findViewById(R.id.btn_no).performClick();
        assertEquals(StartActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Yes needs a fresh screen; it finishes without starting anything.
        a = back();
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertNull(next(a));
        assertTrue(a.isFinishing());
    }
}

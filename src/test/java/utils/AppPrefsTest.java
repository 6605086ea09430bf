/*
 * Checks that the player, its night mode listener and AppPrefs all use the one preferences file
 * named AppPrefs.prefsName. Defaults come back from a fresh file, and a value written through the
 * listener, raw SharedPreferences or AppPrefs setters is read back through the other route.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.player.ui.NightModeClickListener;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    @Test
    public void valuesWrittenInOnePlaceAreReadInTheOther() {
        // The activity is only constructed, never created, so its views are not inflated and the
        // night mode button is supplied by hand below.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class).get();
        Context app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.getInstance(app);
        SharedPreferences raw = app.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE);

        // These are the defaults of an empty file: by date, descending, speed 1.0, repeat off.
        assertEquals(AppPrefs.SORT_BY_DATE, prefs.getSortBy());
        assertEquals("DESC", prefs.getSortOrder());
        assertEquals(1.0f, prefs.getPlaybackSpeed(), 0f);
        assertFalse(prefs.isRepeatEnabled());

        // Night mode: the player's button writes it, the player reads the raw file.
        activity.nightModeButton = new ImageView(activity);
        new NightModeClickListener(activity).onClick(activity.nightModeButton);
        assertTrue(raw.getBoolean("NIGHT_MODE", false));

        // Volume gesture and repeat button write in the player; the services read through AppPrefs.
        AppPrefs.getInstance(activity);
        AppPrefs.context.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit().putInt("LAST_VOLUME", 7).commit();
        // The key start is what isRepeatEnabled reads, as the assertion below shows.
        AppPrefs.getInstance(activity).saveBoolean("start", true);
        AppPrefs.getInstance(activity).setPlaybackSpeed(1.5f);
        // prefs came from the application context, yet it sees values written through the
        // activity's instance, since both read the same file.
        assertEquals(7, prefs.getLastVolume());
        assertTrue(prefs.isRepeatEnabled());
        assertEquals(1.5f, AppPrefs.getInstance(app).getPlaybackSpeed(), 0f);

        raw.edit().putString(AppPrefs.SORT_BY, AppPrefs.SORT_BY_NAME).putString(AppPrefs.SORT_ORDER, AppPrefs.ORDER_ASC).commit();
        // SORT_BY_NAME comes back as the MediaStore display-name column, and ORDER_ASC comes back
        // as ASC.
        assertEquals("_display_name", prefs.getSortBy());
        assertEquals("ASC", prefs.getSortOrder());
    }
}

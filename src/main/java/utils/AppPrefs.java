/*
 * Wraps one private SharedPreferences file, named by prefsName, behind typed getters and setters
 * with defaults, so the player and list screens share settings across launches. getInstance stores
 * the application context in a static field that every instance reads, so it must run before any
 * getter or setter. With nothing saved: sort by date modified descending, speed 1.0, repeat off,
 * volume 0.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;

/** The app's one preference file: night mode, volume, brightness, speed, repeat and sort. */
public class AppPrefs {
    /**
     * Static and shared by all instances; the latest getInstance call sets it, and it is null
     * until the first one.
     */
    public static Context context;
    public static String prefsName = "video_player_prefs";

    // Sort keys, written by the options sheet; the values go straight into a MediaStore ORDER BY.
    public static final String SORT_BY = "SORT_BY";
    public static final String SORT_ORDER = "SORT_ORDER";
    public static final String SORT_BY_DATE = MediaStore.Video.Media.DATE_MODIFIED;
    public static final String SORT_BY_NAME = MediaStore.Video.Media.DISPLAY_NAME;
    public static final String SORT_BY_SIZE = MediaStore.Video.Media.SIZE;
    public static final String ORDER_DESC = "DESC";
    public static final String ORDER_ASC = "ASC";

    public static final String PLAYBACK_SPEED = "PLAYBACK_SPEED";
    // Written by the player's repeat button and volume gesture.
    public static final String REPEAT = "start";
    public static final String LAST_VOLUME = "LAST_VOLUME";

    public static AppPrefs getInstance(Context c) {
        // The application context, not the caller's Activity, so the static field cannot keep a
        // finished screen alive.
        context = c.getApplicationContext();
        return new AppPrefs();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getSortBy() {
        // With nothing saved the list sorts by DATE_MODIFIED with DESC from getSortOrder, newest
        // first.
        return prefs().getString(SORT_BY, SORT_BY_DATE);
    }

    public String getSortOrder() {
        return prefs().getString(SORT_ORDER, ORDER_DESC);
    }

    public float getPlaybackSpeed() {
        return prefs().getFloat(PLAYBACK_SPEED, 1.0f);
    }

    public void setPlaybackSpeed(float speed) {
        prefs().edit().putFloat(PLAYBACK_SPEED, speed).apply();
    }

    /**
     * Writes any boolean key unchecked; isRepeatEnabled reads back whatever was saved under
     * REPEAT.
     */
    public void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean isRepeatEnabled() {
        return prefs().getBoolean(REPEAT, false);
    }

    public int getLastVolume() {
        return prefs().getInt(LAST_VOLUME, 0);
    }
}

/*
 * Thin string store over its own private preferences file, kept apart from AppPrefs; every
 * getInstance builds a new wrapper over the same file, so values written through one are read by
 * all.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the splash and exit JSON and the times they were fetched. */
public class PrefHelper {
    private final SharedPreferences prefs;

    private PrefHelper(Context context) {
        // The application context keeps a caller's Activity from being held by the wrapper.
        prefs = context.getApplicationContext().getSharedPreferences("splash_exit_prefs", Context.MODE_PRIVATE);
    }

    public static PrefHelper getInstance(Context context) {
        return new PrefHelper(context);
    }

    public String getString(String key) {
        // A key never written reads as an empty string, never null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

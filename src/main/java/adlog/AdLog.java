/*
 * Static wrappers that write the ad code's messages to the Android log under one shared tag, plus
 * a check that reports calls made off the main thread.
 */
package adlog;

import android.os.Looper;
import android.util.Log;

/**
 * Log of the ad code.
 */
public final class AdLog {

    private static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /** Logs the message, with where it was called from, when called off the main thread. */
    public static void checkMainThread(String message) {
        // myLooper is null on a thread without a looper, which also counts as off the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e(TAG, message, new IllegalStateException(message));
        }
    }
}

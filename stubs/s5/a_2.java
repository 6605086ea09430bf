// Stand-in for the ad SDK's logging and precondition helper.
package s5;

import android.util.Log;

public class a_2 {
    private static final String TAG = "Ads";

    public static <T> T i(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void c2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void h2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void n2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void t2(String message) {
        Log.w(TAG, message);
    }
}

/*
 * Static helpers shared by the screens: checking whether a service class is running, formatting
 * millisecond durations and byte counts for display, and grabbing a video frame as a thumbnail.
 * loadBitmap does its work on a new thread and always delivers the result through the main looper,
 * so the callback may touch views directly.
 */
package utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import callbacks.BitmapCallback;

public class Constants {

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices is deprecated and from API 26 returns only the caller's own services,
        // which still covers this app's service; MAX_VALUE lifts the cap on entries.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matched on the fully qualified class name.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Same format as VideoPlayerActivity.formatDuration: "02:05", or "01:02:05" from an hour. */
    public static String formatDuration(long ms) {
        // Example: 3,725,000 ms is 3725 s, so seconds 5, minutes 62 % 60 = 2 and hours 1, giving
        // "01:02:05"; hours never wrap, so 25 hours shows as "25:00:00".
        long seconds = (ms / 1000) % 60;
        long minutes = (ms / (1000 * 60)) % 60;
        long hours = ms / (1000 * 60 * 60);
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        // Below an hour minutes still get two digits, so 61,000 ms gives "01:01".
        return String.format("%02d:%02d", minutes, seconds);
    }

    /** For example 512 gives "512 B" and 1572864 gives "1.5 MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // Divides by 1024 while the value reaches it: 5,368,709,120 bytes gives 5,242,880 KB, 5120
        // MB, then 5 GB, "5.0 GB"; stopping at TB keeps unit inside the array.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %s", value, units[unit]);
    }

    /** Reads a frame of the video off the main thread and hands it (null if none) to the callback on the main thread. */
    public static void loadBitmap(final Context context, final Uri uri, final BitmapCallback callback) {
        // Created on the calling thread but bound to the main looper, so the post below always
        // runs on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    frame = retriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    frame = null;
                } finally {
                    // Wrapped so a failure in release cannot stop the callback from being posted.
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // Copied to a final local because the inner Runnable can only capture effectively
                // final variables.
                final Bitmap bitmap = frame;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(bitmap);
                    }
                });
            }
        }).start();
    }
}

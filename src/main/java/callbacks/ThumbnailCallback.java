/*
 * Reads and writes the service's notification fields, so it runs after the service has set up
 * notificationView and notificationBuilder.
 */
package callbacks;

import android.app.Notification;
import android.graphics.Bitmap;

import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgVideo;

/**
 * Fills the background player's notification with the current video's title and frame, builds it
 * and puts the service in the foreground.
 */
public class ThumbnailCallback implements BitmapCallback {
    public final videoBgVideo service;

    public ThumbnailCallback(videoBgVideo service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // videoIndex must be a valid position in videoList when the bitmap arrives.
        service.notificationView.setTextViewText(R.id.tvVideoName, service.videoList.get(service.videoIndex).title);
        service.notificationView.setImageViewBitmap(R.id.thumbnailVideo, bitmap);
        // Defaults and flags are set on the built Notification; the flag is ORed in to keep the
        // flags the builder set.
        service.notification = service.notificationBuilder.build();
        service.notification.defaults = Notification.DEFAULT_ALL;
        service.notification.flags = service.notification.flags | Notification.FLAG_SHOW_LIGHTS;
        service.notification.contentView = service.notificationView;
        // Reusing id 101 makes each later call update the same notification rather than add
        // another.
        service.startForeground(101, service.notification);
    }
}

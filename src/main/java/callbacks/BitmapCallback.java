/*
 * Callback handed a bitmap once it has been loaded.
 */
package callbacks;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}

/*
 * Click listener that forwards any click on its view to the held full-screen screen's
 * onBackPressed, so the view acts like the back key.
 */
package app.ads;

import android.view.View;

import com.zenlavex.videocall.newvideoplayer.AdClass.NativeFullScreen;

public class BackClickListener implements View.OnClickListener {

    public final NativeFullScreen screen;

    public BackClickListener(NativeFullScreen nativeFullScreen) {
        this.screen = nativeFullScreen;
    }

    @Override
    public void onClick(View v) {
        screen.onBackPressed();
    }
}

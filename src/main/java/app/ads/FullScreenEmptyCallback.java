package app.ads;

import com.zenlavex.videocall.newvideoplayer.AdClass.NativeFullScreen;

import o5.r_2;

/**
 * Video callback that does nothing; the screen argument is ignored.
 */
public class FullScreenEmptyCallback extends r_2.a_2 {
    public FullScreenEmptyCallback(NativeFullScreen nativeFullScreen) {

    }

    @Override
    public void a() {
    }
}

package app.ads;

import o5.r_2;

/**
 * Video callback that does nothing; the loader argument is unused.
 */
public class EmptyNativeCallback extends r_2.a_2 {
    public EmptyNativeCallback(NativeAdLoader2 loader2) {

    }
    @Override
    public void a() {

    }
}

package nativeads;

/**
 * Parts of a native ad.
 */
public final class NativeContent {

    /** An image of a native ad. */
    public static class Image {
    }
}

// Stand-in for ExoPlayer 2.11's ExoMediaCrypto (not served in that API): a type parameter only.
package com.google.android.exoplayer2.drm;

public interface ExoMediaCrypto {
}

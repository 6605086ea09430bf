// Stand-in for ExoPlayer 2.11's DrmSessionManager (not served in that API): DUMMY, for media without DRM.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T extends ExoMediaCrypto> {

    DrmSessionManager<ExoMediaCrypto> DUMMY = new DrmSessionManager<ExoMediaCrypto>() {
    };
}

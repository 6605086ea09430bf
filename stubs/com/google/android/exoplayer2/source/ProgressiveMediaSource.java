// Stand-in for ExoPlayer 2.11's ProgressiveMediaSource (not served in that API): one media file by its Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ProgressiveMediaSource implements MediaSource {

    private final Uri uri;

    private ProgressiveMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** The stand-in reads files itself, so the settings are taken and not used. */
    public static final class Factory {

        public Factory(DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
        }

        public Factory setDrmSessionManager(DrmSessionManager<?> drmSessionManager) {
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }

        public Factory setContinueLoadingCheckIntervalBytes(int continueLoadingCheckIntervalBytes) {
            return this;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }
}

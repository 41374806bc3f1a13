package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): an HLS stream's address.
 */
public class HlsMediaSource {
    private final Uri uri;

    public HlsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Handler handler,
            Object eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}

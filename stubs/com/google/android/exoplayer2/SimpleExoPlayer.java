package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): renders nothing; it keeps the source it was prepared with and whether it plays or was
 * released, so a run can see what it was given.
 */
public class SimpleExoPlayer {
    private HlsMediaSource source;
    private boolean playWhenReady;
    private boolean released;

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * A released player stays released, as ExoPlayer's does: preparing it again plays nothing.
     */
    public void prepare(HlsMediaSource source) {
        this.source = source;
    }

    public void release() {
        released = true;
    }

    public HlsMediaSource getSource() {
        return source;
    }

    public boolean isPlaying() {
        return source != null && playWhenReady && !released;
    }
}

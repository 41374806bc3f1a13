package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): builds the plain SimpleExoPlayer stand-in.
 */
public class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
            DefaultLoadControl loadControl, Object drmSessionManager, int extensionRendererMode) {
        return new SimpleExoPlayer();
    }
}

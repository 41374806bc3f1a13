package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): where the stream's bytes would come from.
 */
public class DefaultDataSourceFactory {

    public DefaultDataSourceFactory(Context context, String userAgent,
            DefaultBandwidthMeter bandwidthMeter) { }
}

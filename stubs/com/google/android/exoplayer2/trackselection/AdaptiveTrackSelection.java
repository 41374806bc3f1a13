package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): bandwidth-driven track choice.
 */
public class AdaptiveTrackSelection {

    public static class Factory {

        public Factory(DefaultBandwidthMeter bandwidthMeter) { }
    }
}

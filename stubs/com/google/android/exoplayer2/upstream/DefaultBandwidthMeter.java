package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): measures the bandwidth; the stand-in measures nothing.
 */
public class DefaultBandwidthMeter {
}

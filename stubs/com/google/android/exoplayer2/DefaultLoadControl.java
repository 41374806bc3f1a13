package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the player's buffering policy, unused by the stand-in.
 */
public class DefaultLoadControl {
}

package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the container formats the player would read.
 */
public class DefaultExtractorsFactory {
}

package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the default track picker.
 */
public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) { }
}

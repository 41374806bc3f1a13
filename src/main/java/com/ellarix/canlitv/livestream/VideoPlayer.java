/*
 * Wraps one ExoPlayer instance bound to a player view and plays an HLS stream URL on it. The
 * constructor creates a player with an adaptive track selector and attaches it to the view.
 * release frees the player and sets a flag; the next play sees the flag, creates and attaches a
 * new player, then prepares a fresh HLS source with autoplay on.
 */
package com.ellarix.canlitv.livestream;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ellarix.canlitv.R;

public class VideoPlayer {
    private SimpleExoPlayer player;
    private final SimpleExoPlayerView playerView;
    /**
     * True from release() until play() has attached a replacement player.
     */
    private boolean released;

    public VideoPlayer(Context context, SimpleExoPlayerView playerView) {
        this.playerView = playerView;
        playerView.setResizeMode(3);
        attachNewPlayer(context);
    }

    private void attachNewPlayer(Context context) {
        TrackSelector trackSelector = buildTrackSelector();
        int extensionMode = 1;
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, new DefaultLoadControl(), null, extensionMode);
        playerView.setPlayer(player);
    }

    private TrackSelector buildTrackSelector() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The adaptive selection switches between the stream's variant tracks using this meter's
        // bandwidth estimate.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        return new DefaultTrackSelector(trackSelectionFactory);
    }

    public void release() {
        player.release();
        released = true;
    }

    /**
     * Builds a new data-source factory and media source on every call, so each resume starts from
     * a fresh source. A released player can't be prepared again, so a new one takes its place.
     */
    public void play(Context context, String url) {
        if (released) {
            attachNewPlayer(context);
            released = false;
        }
        DefaultBandwidthMeter bandwidth = new DefaultBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidth);
        // url must point to an HLS playlist; new Handler() binds to the calling thread's Looper,
        // so play must run on a thread that has one, such as the main thread.
        HlsMediaSource source = new HlsMediaSource(Uri.parse(url), dataSourceFactory, new Handler(), null);
        // Setting playWhenReady before prepare makes playback start as soon as enough is buffered.
        player.setPlayWhenReady(true);
        player.prepare(source);
    }
}

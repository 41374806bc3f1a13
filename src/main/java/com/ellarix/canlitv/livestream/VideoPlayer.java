package com.ellarix.canlitv.livestream;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.g.b.e;
import com.google.android.exoplayer2.i.h;
import com.google.android.exoplayer2.j.k;
import com.google.android.exoplayer2.j.m;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ellarix.canlitv.R;

public class VideoPlayer {
    private SimpleExoPlayer player;

    /**
     * The player is attached to playerView at construction, before any source is set.
     */
    public VideoPlayer(Context activity, SimpleExoPlayerView playerView) {
        h trackSelector = buildTrackSelector();
        int extensionMode = 1;
        player = ExoPlayerFactory.newSimpleInstance(activity, trackSelector, new DefaultLoadControl(), null, extensionMode);
        playerView.setResizeMode(3);
        playerView.setPlayer(player);
    }

    private h buildTrackSelector() {
        k bandwidthMeter = new k();
        com.google.android.exoplayer2.i.a_2.a_3 trackSelectionFactory = new com.google.android.exoplayer2.i.a_2.a_3(bandwidthMeter);
        com.google.android.exoplayer2.i.c trackSelector = new com.google.android.exoplayer2.i.c(trackSelectionFactory);
        return trackSelector;
    }

    public void release() {
        player.c();
    }

    /**
     * Builds a new data-source factory and media source on every call, so each resume starts from
     * a fresh source.
     */
    public void play(Context context, String url) {
        k bandwidth = new k();
        m dataSourceFactory = new m(context,
                com.google.android.exoplayer2.k.q.a(context, context.getString(R.string.app_name)), bandwidth);
        new com.google.android.exoplayer2.d.c_2();
        // new Handler() binds to the calling thread's Looper, so play must run on a Looper thread,
        // as onResume does.
        e source = new e(Uri.parse(url), dataSourceFactory, new Handler(), null);
        player.a(true);
        player.a(source);
    }
}

/*
 * Connects a live stream's player view buttons, its video player and a share action. It owns one
 * VideoPlayer and one PlayerControls and turns play, pause, close and share requests into player
 * setup, player release, analytics plus activity finish, or a ShareAction call.
 */
package com.ellarix.canlitv.livestream;

import android.app.Activity;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ellarix.canlitv.analytics.AnalyticsLogger;
import com.ellarix.canlitv.menu.ShareAction;

public class PlayerController {
    PlayerControls controls;
    Activity activity;
    private VideoPlayer videoPlayer;
    String url;
    ShareAction shareAction;

    public PlayerController(Activity activity, SimpleExoPlayerView playerView, String streamUrl, ShareAction shareAction) {
        this.activity = activity;
        this.controls = new PlayerControls(this, playerView);
        this.url = streamUrl;
        // VideoPlayer attaches its own player to playerView when constructed, so the view is bound
        // before play() first runs.
        this.videoPlayer = new VideoPlayer(activity, playerView);
        this.shareAction = shareAction;
    }

    public void play() {
        videoPlayer.play(activity, url);
    }

    /**
     * Calls videoPlayer.release(); the next play() builds a new player and source from url.
     */
    public void pause() {
        videoPlayer.release();
    }

    public void close() {
        pause();
        AnalyticsLogger.logLiveClosed(activity);
        activity.finish();
    }

    public void share() {
        shareAction.share();
    }
}

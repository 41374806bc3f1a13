/*
 * Full-screen screen that plays one channel's live stream and offers an invite action. onCreate
 * reads the URL and channel extras, logs analytics, then builds the ShareController before the
 * PlayerController, which takes it as its share action. Playback follows the lifecycle: onPause
 * releases the player and onResume prepares the stream again.
 */
package com.ellarix.canlitv.livestream;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ellarix.canlitv.R;
import com.ellarix.canlitv.analytics.AnalyticsLogger;
import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.menu.ShareController;

public class LiveStreamActivity extends AppCompatActivity {
    PlayerController player;
    ShareController shareController;
    // Data
    private String streamUrl;
    private Channel channel;

    /**
     * Started with request code 1000, so the result arrives in the calling activity's
     * onActivityResult.
     */
    public static void start(Activity activity, Channel channel, String streamUrl) {
        Intent intent = new Intent(activity, LiveStreamActivity.class);
        intent.putExtra("url", streamUrl);
        intent.putExtra("channel", channel);
        int requestCode = 1000;
        activity.startActivityForResult(intent, requestCode);
    }

    private void initShareController() {
        shareController = new ShareController(this, "live");
    }

    private void initPlayer() {
        SimpleExoPlayerView view = (SimpleExoPlayerView) findViewById(R.id.view_livestream_player);
        player = new PlayerController(this, view, streamUrl, shareController);
    }

    private void readIntent() {
        streamUrl = getIntent().getStringExtra("url");
        channel = getIntent().getParcelableExtra("channel");
    }

    /**
     * Results from the invite screen reach shareController first; the activity then finishes on
     * any returned result, whatever its request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareController.handleResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);
        // readIntent must come first because the analytics call below dereferences channel; a
        // missing channel extra makes that call throw.
        readIntent();
        AnalyticsLogger.logLiveShown(this, channel.getId());
        AnalyticsLogger.logAddict(this);
        initShareController();
        initPlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The player is released, not merely paused, so onResume builds a new player and prepares
        // the stream from streamUrl again.
        player.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.play();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive fullscreen flags are reapplied each time the window gains focus, and only on
        // KitKat or later, where IMMERSIVE_STICKY exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}

/*
 * Wires the close and share buttons inside the player view to the PlayerController. It looks up
 * four image buttons by id in the view but attaches click listeners only to close and share, which
 * call controller.close() and controller.share().
 */
package com.ellarix.canlitv.livestream;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ellarix.canlitv.R;

public class PlayerControls {
    SimpleExoPlayerView view;
    ImageButton closeButton;
    ImageButton playButton;
    ImageButton pauseButton;
    ImageButton shareButton;
    PlayerController controller;

    public PlayerControls(final PlayerController controller, SimpleExoPlayerView playerView) {
        this.controller = controller;
        view = playerView;
        // The view's layout must contain buttons with ids close and share, otherwise findViewById
        // returns null and setting their listeners throws.
        closeButton = (ImageButton) playerView.findViewById(R.id.close);
        playButton = (ImageButton) playerView.findViewById(R.id.exo_play);
        pauseButton = (ImageButton) playerView.findViewById(R.id.exo_pause);
        shareButton = (ImageButton) playerView.findViewById(R.id.share);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.close();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.share();
            }
        });
    }
}

/*
 * Drives the player screen the way the list opens it: a blank caller activity calls
 * LiveStreamActivity.start, and the intent it fires is captured and replayed into a fresh
 * LiveStreamActivity. The checks cover playback across pause and resume, closing, the watch count
 * raised on every open, and the share button's invite round trip.
 */
package com.ellarix.canlitv.livestream;

import static com.ellarix.canlitv.TestSupport.channel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ellarix.canlitv.R;
import com.ellarix.canlitv.settings.WatchCounter;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.gms.appinvite.AppInviteInvitation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamActivityTest {
    private static final String STREAM = "http://localhost/live/ntv/index.m3u8";

    /**
     * Opens the player the way the list does, through LiveStreamActivity.start.
     */
    private static ActivityController<LiveStreamActivity> open() {
        // A bare Activity is enough as the caller, because the intent is read back from its
        // shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveStreamActivity.start(list, channel("NTV", "http://www.canlitvlive.co/izle/ntv.html"),
                STREAM);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        // setup runs create, start and resume, so the stream should already be playing.
        return Robolectric.buildActivity(LiveStreamActivity.class, intent).setup();
    }

    private static SimpleExoPlayer playerOf(Activity activity) {
        return ((SimpleExoPlayerView) activity.findViewById(R.id.view_livestream_player))
                .getPlayer();
    }

    @Test
    public void playsTheStreamUntilClosedAndCountsEachOpen() {
        ActivityController<LiveStreamActivity> controller = open();
        LiveStreamActivity activity = controller.get();
        SimpleExoPlayer player = playerOf(activity);
        assertTrue(player.isPlaying());
        assertEquals(Uri.parse(STREAM), player.getSource().getUri());

        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(playerOf(activity).isPlaying());

        // Close stops playback and finishes the activity, and this first open has counted one
        // watch.
        activity.findViewById(R.id.close).performClick();
        assertFalse(playerOf(activity).isPlaying());
        assertTrue(activity.isFinishing());
        assertEquals(1, new WatchCounter(activity).getWatchedCount());

        // A second open through start raises the stored count to 2, so the count outlives the
        // first activity.
        open();
        assertEquals(2, new WatchCounter(activity).getWatchedCount());
    }

    @Test
    public void theShareButtonInvitesThenClosesThePlayer() {
        LiveStreamActivity activity = open().get();

        activity.findViewById(R.id.share).performClick();

        ShadowActivity.IntentForResult invite = shadowOf(activity).getNextStartedActivityForResult();
        // 100 is the invite request code, the same one the launcher's share test expects.
        assertEquals(100, invite.requestCode);
        // Two invitation ids in the result log as count=2 with source live, after which the player
        // finishes.
        shadowOf(activity).receiveResult(invite.intent, Activity.RESULT_OK, new Intent()
                .putExtra(AppInviteInvitation.EXTRA_INVITATION_IDS, new String[] {"a", "b"}));
        assertTrue(ShadowLog.getLogsForTag("AnalyticsLogger").stream()
                .anyMatch(log -> log.msg.equals("invite_sent source=live count=2")));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Turns each user action into one info line on the Android log, tagged with the class's simple
 * name and shaped as the event name, a space, then space-separated key=value pairs, which the
 * tests later match by tag and text. Every method is static, and only logAddict uses its Activity,
 * to raise the stored watch count before logging it.
 */
package com.ellarix.canlitv.analytics;

import android.app.Activity;
import android.util.Log;

import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.DateUtils;
import com.ellarix.canlitv.playingnow.PlayingNowItem;
import com.ellarix.canlitv.settings.WatchCounter;

/**
 * Records the user's actions, one line each on the Android log.
 */
public class AnalyticsLogger {
    private static final String tag = AnalyticsLogger.class.getSimpleName();

    /**
     * An event without values still gets the separating space, so live_closed logs as "live_closed
     * " and is best matched by prefix.
     */
    private static void log(String event, String values) {
        Log.i(tag, event + " " + values);
    }

    public static void logLiveShown(Activity activity, String channelId) {
        log("live_shown", "channel=" + channelId);
    }

    /**
     * Counts one more watched stream in WatchCounter.
     */
    public static void logAddict(Activity activity) {
        WatchCounter counter = new WatchCounter(activity);
        // The logged count is the stored one plus one: a first call stores and logs 1, a second
        // stores and logs 2.
        int count = counter.getWatchedCount() + 1;
        counter.setWatchedCount(count);
        log("addict", "count=" + count);
    }

    public static void logLiveClosed(Activity activity) {
        log("live_closed", "");
    }

    public static void logInviteClicked(Activity activity, String source) {
        log("invite_clicked", "source=" + source);
    }

    public static void logInviteSent(Activity activity, String source, int count) {
        log("invite_sent", "source=" + source + " count=" + count);
    }

    public static void logBackendCall(Activity activity) {
        log("backend_call", "");
    }

    public static void logLiveFailed(Activity activity, Channel channel) {
        log("live_failed", "channel=" + channel.getId());
    }

    public static void logLiveClicked(Activity activity, PlayingNowItem item) {
        log("live_clicked", "channel=" + item.getChannel().getId()
                + " hour=" + DateUtils.getHourOfDay());
    }

    public static void logNoProgram(Activity activity) {
        log("no_program", "");
    }
}

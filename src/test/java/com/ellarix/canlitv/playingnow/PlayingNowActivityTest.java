/*
 * Runs the launcher against a backend database that is wiped before each test. Channels and
 * programmes are written through CanlitvApi, the activity is started, and the main looper is idled
 * until the presenter's loader and view settle. The cases cover the full guide load with an ad
 * every fifth row, which programme a row picks, the empty placeholder, a tap that reads the
 * channel page for its stream, each way that reading can fail, the share menu and the update
 * notice. Channel pages come from a local HTTP server.
 */
package com.ellarix.canlitv.playingnow;

import static com.ellarix.canlitv.TestSupport.channel;
import static com.ellarix.canlitv.TestSupport.clearDatabase;
import static com.ellarix.canlitv.TestSupport.idleUntil;
import static com.ellarix.canlitv.TestSupport.serve;
import static com.ellarix.canlitv.TestSupport.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellarix.canlitv.R;
import com.ellarix.canlitv.ads.AdItem;
import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.Program;
import com.ellarix.canlitv.livestream.LiveStreamActivity;
import com.ellarix.canlitv.repository.CanlitvApi;
import com.ellarix.canlitv.repository.FirebaseHelper;
import com.ellarix.canlitv.views.UpdateDialog;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayingNowActivityTest {

    @Before
    public void setUp() {
        // Each test starts from an empty database, so counts such as one row depend only on what
        // that test saves.
        clearDatabase();
    }

    private static PlayingNowActivity start() {
        PlayingNowActivity activity =
                Robolectric.buildActivity(PlayingNowActivity.class).setup().get();
        // One idle delivers answers that are already queued; slower network work still needs
        // idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Program program(String title, long startTimeS) {
        // Only the title and start are set; the end and the other fields keep their defaults.
        Program program = new Program();
        program.setTitle(title);
        program.setStartTimeS(startTimeS);
        return program;
    }

    /**
     * Today is marked loaded and one channel is saved with a programme that started an hour ago.
     */
    private static void saveGuide(Channel channel) {
        CanlitvApi.markOnline();
        CanlitvApi.saveChannel(channel);
        CanlitvApi.saveProgram(channel, program("Akşam Haberleri", now() - 3600));
    }

    /**
     * In seconds, the unit the programmes' start times use.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void startLoadsTheGuideAndListsEveryChannelWithAdRows() throws Exception {
        PlayingNowActivity activity = start();
        assertEquals("Canlı TV", activity.getSupportActionBar().getTitle());
        // items is the loader's own list, so idleUntil sees it grow without fetching it again.
        List<PlayingNowEntry> items = activity.presenter.loader.getItems();
        // 26 entries hold ads at 5, 10, 15, 20 and 25, leaving 21 channel rows.
        idleUntil(() -> items.size() == 26);

        for (int i = 0; i < items.size(); i++) {
            // Row 0 is never an ad; every later index divisible by 5 must be one, and every other
            // index must not.
            assertEquals("row " + i, i > 0 && i % 5 == 0, items.get(i) instanceof AdItem);
        }
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("Genel yayın", title.getText().toString());
        // Once the rows arrive, the spinner is down and the placeholder is hidden.
        assertFalse(activity.presenter.view.progressDialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder).getVisibility());

        // A refresh empties the list; scrolling before the answers come must not read old rows.
        activity.presenter.refresh();
        list.scrollBy(0, 5000);
        // The reload must end with the same 26 entries.
        idleUntil(() -> items.size() == 26);
    }

    @Test
    public void theRowShowsTheProgrammeWithTheLatestStartUpToNow() throws Exception {
        Channel channel = channel("TRT 1", "");
        CanlitvApi.markOnline();
        CanlitvApi.saveChannel(channel);
        // Of three starts, 2 h ago, 1 min ago and 1 h ahead, the row must take the latest one that
        // is not in the future: Öğle, at now minus 60 s.
        CanlitvApi.saveProgram(channel, program("Sabah", now() - 7200));
        CanlitvApi.saveProgram(channel, program("Öğle", now() - 60));
        CanlitvApi.saveProgram(channel, program("Akşam", now() + 3600));

        PlayingNowActivity activity = start();

        List<PlayingNowEntry> items = activity.presenter.loader.getItems();
        // One channel gives one row, and with only index 0 there is no ad row.
        assertEquals(1, items.size());
        assertEquals("Öğle", ((PlayingNowItem) items.get(0)).program.getTitle());

        // The row is read once: a later write does not add it again.
        CanlitvApi.saveProgram(channel, program("İkindi", now() - 30));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, items.size());
    }

    /**
     * The placeholder shows only once every saved channel has answered with no programme, and
     * goes when a refresh brings rows.
     */
    @Test
    public void noSavedChannelShowsThePlaceholder() {
        CanlitvApi.markOnline();

        PlayingNowActivity activity = start();

        // With today loaded and no channel saved, the placeholder shows and the spinner is down.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.placeholder).getVisibility());
        assertFalse(activity.presenter.view.progressDialog.isShowing());

        // Clearing the log lets the check below see only the lines written from here on.
        ShadowLog.clear();
        // A Haber has no programme and drops out; B Kanal has one, so the refresh yields exactly
        // one row.
        CanlitvApi.saveChannel(channel("A Haber", ""));
        saveGuide(channel("B Kanal", ""));
        activity.presenter.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.presenter.loader.getItems().size());
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder).getVisibility());
        // A refresh that brings rows logs no no_program event.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsLogger").stream()
                .noneMatch(log -> log.msg.startsWith("no_program")));
    }

    @Test
    public void aTapPlaysTheStreamFoundInTheChannelPage() throws Exception {
        String stream = "http://localhost/live/atv/index.m3u8";
        // The page holds the player script with file:" right before the URL and ", right after it,
        // the shape the failure cases below break.
        HttpServer server = serve(Map.of("/canlitvlive.co/atv.html", "<html><body>"
                + "<script type=\"text/javascript\">var player = {file:\"" + stream
                + "\", autostart: true};</script></body></html>"));
        try {
            saveGuide(channel("ATV", url(server, "/canlitvlive.co/atv.html")));
            PlayingNowActivity activity = start();

            ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
            // Tapping the first row starts the page fetch; idleUntil then waits until the player
            // is launched for a result.
            ShadowActivity shadow = shadowOf(activity);
            idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);

            Intent intent = shadow.getNextStartedActivityForResult().intent;
            assertEquals(LiveStreamActivity.class.getName(), intent.getComponent().getClassName());
            // The stream URL travels as the url extra and the channel as a parcelled channel
            // extra.
            assertEquals(stream, intent.getStringExtra("url"));
            assertEquals("ATV", ((Channel) intent.getParcelableExtra("channel")).getName());
            assertFalse(activity.presenter.view.progressDialog.isShowing());
        } finally {
            server.stop(0);
        }
    }

    /**
     * An empty URL, a foreign one, a missing page, a page without a player script, a stream with
     * no closing quote-comma and one with no quote right after file:.
     */
    @Test
    public void noStreamShowsTheToastAndLowersTheSpinner() throws Exception {
        HttpServer server = serve(Map.of(
                "/canlitvlive.co/plain.html", "<html><body><p>Yayın yok</p></body></html>",
                "/canlitvlive.co/kanal.html", "<html><body><script type=\"text/javascript\">"
                                + "var player = {file:\"http://localhost/a.m3u8\"};</script>",
                "/canlitvlive.co/spaced.html", "<html><body><script type=\"text/javascript\">"
                        + "var player = {file: \"http://localhost/a.m3u8\", autostart: true};"
                        + "</script>"));
        try {
            // One URL per case, in the order of the doc comment; none.html is not served, so it
            // answers 404.
            String[] liveUrls = {"", "http://localhost/other/kanal.html",
                    url(server, "/canlitvlive.co/none.html"),
                    url(server, "/canlitvlive.co/plain.html"),
                    url(server, "/canlitvlive.co/kanal.html"),
                    url(server, "/canlitvlive.co/spaced.html")};
            for (String liveUrl : liveUrls) {
                // Each round starts clean, so the list's first row is this round's channel.
                clearDatabase();
                // Resetting the toasts keeps the wait from seeing the previous round's message.
                ShadowToast.reset();
                saveGuide(channel("Kanal 7", liveUrl));
                PlayingNowActivity activity = start();

                ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
                idleUntil(() -> ShadowToast.getLatestToast() != null);

                // Every case must end in the same failure toast; the URL serves as the assertion
                // message, so a failure names its case.
                assertEquals(liveUrl, activity.getString(R.string.failed_to_fetched_live_stream),
                        ShadowToast.getTextOfLatestToast());
                assertFalse(activity.presenter.view.progressDialog.isShowing());
                // No player activity is launched on failure.
                assertNull(shadowOf(activity).getNextStartedActivityForResult());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theShareItemInvitesAndCountsTheSentInvitations() {
        CanlitvApi.markOnline();
        PlayingNowActivity activity = start();

        // The share item reaches the share controller through onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(R.id.action_share);

        ShadowActivity.IntentForResult invite = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, invite.requestCode);
        assertEquals(activity.getString(R.string.invite_friends_family),
                invite.intent.getCharSequenceExtra("title").toString());
        assertEquals(activity.getString(R.string.app_invite_message),
                invite.intent.getCharSequenceExtra("message").toString());
        assertEquals(Uri.parse("canlitv://invite/"), invite.intent.getParcelableExtra("deepLink"));
        assertEquals(activity.getString(R.string.app_invite_email_subject),
                invite.intent.getStringExtra("emailSubject"));
        // The HTML comes from Invite.Builder, so it carries the call-to-action text and a mailto
        // link to the contact address.
        String html = invite.intent.getStringExtra("emailHtmlContent");
        assertTrue(html.contains(activity.getString(R.string.emailcontent_cta)));
        assertTrue(html.contains("mailto:" + activity.getString(R.string.emailcontent_email)));

        Intent result = new Intent().putExtra(AppInviteInvitation.EXTRA_INVITATION_IDS,
                new String[] {"a", "b", "c"});
        // A result with three invitation ids logs invite_sent with source menu and count 3.
        shadowOf(activity).receiveResult(invite.intent, Activity.RESULT_OK, result);
        // A cancelled result and a different request code are both ignored, so exactly one
        // invite_sent line is written.
        activity.shareController.handleResult(100, Activity.RESULT_CANCELED, null);
        activity.shareController.handleResult(7, Activity.RESULT_OK, result);

        assertEquals(1, ShadowLog.getLogsForTag("AnalyticsLogger").stream()
                .filter(log -> log.msg.startsWith("invite_sent")).count());
        assertTrue(ShadowLog.getLogsForTag("AnalyticsLogger").stream()
                .anyMatch(log -> log.msg.equals("invite_sent source=menu count=3")));
    }

    @Test
    public void aNewerVersionShowsTheUpdateNotice() {
        CanlitvApi.markOnline();
        // A stored code of 1 does not exceed the installed version code, so no notice shows; 2
        // does.
        FirebaseHelper.setValue("app/update", 1);
        start();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));

        FirebaseHelper.setValue("app/update", 2);
        // The second start builds a new activity, which reads 2 and shows the notice.
        start();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UpdateDialog).findFirst().get();
        assertTrue(dialog.isShowing());
        assertEquals("Yeni sürüm var", ((TextView) dialog.findViewById(R.id.title)).getText());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.no).getVisibility());
        assertEquals("Güncelle", ((TextView) dialog.findViewById(R.id.cta)).getText());

        // The update button opens the market page for the app's package and dismisses the dialog;
        // the started intent is read from the application's shadow.
        dialog.findViewById(R.id.cta).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.ellarix.canlitv"), store.getData());
        assertFalse(dialog.isShowing());

        dialog.show();
        // The later button closes the dialog even though it was given no listener.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
    }
}

/*
 * Starts an app invite from a screen and logs analytics tagged with a source label such as "live".
 * share logs the click and launches the invite; the hosting activity must forward onActivityResult
 * to handleResult for sent invites to be counted, and onMenuItemSelected routes the action_share
 * item to share and reports false for any other item.
 */
package com.ellarix.canlitv.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.ellarix.canlitv.R;
import com.ellarix.canlitv.analytics.AnalyticsLogger;

public class ShareController implements ShareAction {
    InviteLauncher inviteLauncher;
    Activity activity;
    String source;

    public ShareController(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        this.inviteLauncher = new InviteLauncher();
    }

    @Override
    public void share() {
        AnalyticsLogger.logInviteClicked(activity, source);
        inviteLauncher.launchInvite(activity);
    }

    public void release() { }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        final int REQUEST_INVITE = 100;
        // Only request code 100 with RESULT_OK is logged, with ids.length as the number of
        // invitations sent; cancelled or other results log nothing.
        if (requestCode == REQUEST_INVITE) {
            if (resultCode == Activity.RESULT_OK) {
                String[] ids = AppInviteInvitation.getInvitationIds(resultCode, data);
                AnalyticsLogger.logInviteSent(activity, source, ids.length);
            }
        }
    }

    public boolean onMenuItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.action_share:
                share();
                break;
            default:
                consumed = false;
                break;
        }
        return consumed;
    }
}

/*
 * Builds a plain Intent that holds the given values as extras and reads the ids back from its
 * extras; resultCode is ignored here.
 */
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Google's App Invites (an invite service, not rebuilt here): the builder gives an
 * Intent carrying the invitation's values, and getInvitationIds reads the sent ids from a result.
 */
public class AppInviteInvitation {
    public static final String ACTION = "com.google.android.gms.appinvite.ACTION_APP_INVITE";
    public static final String EXTRA_INVITATION_IDS = "invitation_ids";

    public static String[] getInvitationIds(int resultCode, Intent data) {
        String[] ids = data == null ? null : data.getStringArrayExtra(EXTRA_INVITATION_IDS);
        return ids == null ? new String[0] : ids;
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder(CharSequence title) {
            intent.putExtra("title", title);
        }

        public IntentBuilder setMessage(CharSequence message) {
            intent.putExtra("message", message);
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            intent.putExtra("deepLink", deepLink);
            return this;
        }

        public IntentBuilder setEmailSubject(String emailSubject) {
            intent.putExtra("emailSubject", emailSubject);
            return this;
        }

        public IntentBuilder setEmailHtmlContent(String emailHtmlContent) {
            intent.putExtra("emailHtmlContent", emailHtmlContent);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}

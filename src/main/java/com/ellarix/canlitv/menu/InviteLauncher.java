/*
 * Builds and launches an app-invite flow for the app. buildInvite assembles HTML email content and
 * invite text, checks the message length and packages everything as an Invite; launchInvite copies
 * the Invite's title, message, deep link, email subject and HTML content into an
 * AppInviteInvitation intent and starts it for a result.
 */
package com.ellarix.canlitv.menu;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.ellarix.canlitv.R;
import com.ellarix.email.EmailContent;
import com.ellarix.email.Invite;

public class InviteLauncher {

    private Invite buildInvite(Activity context) {
        // Every email field except the fixed image URL comes from string resources.
        EmailContent emailContent = new EmailContent.Builder()
                .setEmail(context.getString(R.string.emailcontent_email))
                .setCallToAction(context.getString(R.string.emailcontent_cta))
                .setDescription(context.getString(R.string.emailcontent_description))
                .setAppName(context.getString(R.string.app_name))
                .setTitle(context.getString(R.string.emailcontent_title))
                .setSubtitle(context.getString(R.string.emailcontent_subtitle))
                .setImageUrl("https://lh3.googleusercontent.com/qk0-PGYCvFhesanPdVtw_1gSyXj07D_VYRkfyAqixuXcQmAc8CuDjapLke8fJGl6zQ=w600-rw")
                .setHaveQuestion(context.getString(R.string.emailcontent_havequestion))
                .setFooter(context.getString(R.string.emailcontent_footer))
                .build();

        String invitationMessage = context.getString(R.string.app_invite_message);
        // A message over 100 characters throws IllegalArgumentException, which propagates out of
        // launchInvite to its caller, so no invite screen opens.
        if(invitationMessage.length() > 100) {
            throw new IllegalArgumentException("App invite message should be 100 characters max." +
                    " It is currently " + invitationMessage.length());
        }

        return new Invite.Builder()
                .setEmailContent(emailContent)
                .setDeepLink(Uri.parse("canlitv://invite/"))
                .setEmailSubject(context.getString(R.string.app_invite_email_subject))
                .setMessage(invitationMessage)
                .setTitle(context.getString(R.string.invite_friends_family))
                .build(context);
    }

    public void launchInvite(Activity activity) {
        Invite invite = buildInvite(activity);
        // Request code 100 must match the value ShareController.handleResult checks, or sent
        // invites are never logged.
        int REQUEST_INVITE = 100;
        activity.startActivityForResult(new AppInviteInvitation.IntentBuilder(invite.title)
                .setMessage(invite.message)
                .setDeepLink(invite.deepLink)
                .setEmailSubject(invite.emailSubject)
                .setEmailHtmlContent(invite.emailHtmlContent)
                .build(), REQUEST_INVITE);
    }
}

/*
 * Assembles the fields an invitation request needs: Builder stores the title, message, deep link
 * and subject straight into one Invite, keeps the EmailContent aside, and only build turns that
 * content into the e-mail's HTML page. setEmailContent must come before build, because composeHtml
 * reads every field of the content.
 */
package com.ellarix.email;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * An invitation ready for the invite service: its texts, deep link and the e-mail's HTML page.
 */
public class Invite {
    /**
     * The invite service puts the invitation link where this placeholder stands.
     */
    static final String LINK_PLACEHOLDER = "%%APPINVITE_LINK_PLACEHOLDER%%";

    /**
     * Public and mutable; readers use them directly, and emailHtmlContent is set only by
     * Builder.build.
     */
    public String title;
    public String message;
    public Uri deepLink;
    public String emailSubject;
    public String emailHtmlContent;

    public static class Builder {
        private final Invite invite = new Invite();
        private EmailContent emailContent;

        public Builder setEmailContent(EmailContent emailContent) {
            this.emailContent = emailContent;
            return this;
        }

        public Builder setDeepLink(Uri deepLink) {
            invite.deepLink = deepLink;
            return this;
        }

        public Builder setEmailSubject(String emailSubject) {
            invite.emailSubject = emailSubject;
            return this;
        }

        public Builder setMessage(String message) {
            invite.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            invite.title = title;
            return this;
        }

        public Invite build(Context context) {
            invite.emailHtmlContent = composeHtml(emailContent);
            return invite;
        }

        private static String composeHtml(EmailContent content) {
            // The address is escaped once and used twice, as the mailto target and as the visible
            // link text.
            String email = TextUtils.htmlEncode(content.email);
            // Every text goes through TextUtils.htmlEncode, so a title such as "Tom & Jerry"
            // appears as "Tom &amp; Jerry" and cannot break the markup. LINK_PLACEHOLDER is
            // inserted unescaped, so the invite service can still find it.
            return "<html><body style=\"font-family:sans-serif;text-align:center\">"
                    + "<h1>" + TextUtils.htmlEncode(content.title) + "</h1>"
                    + "<h3>" + TextUtils.htmlEncode(content.subtitle) + "</h3>"
                    + "<img src=\"" + TextUtils.htmlEncode(content.imageUrl) + "\" width=\"300\">"
                    + "<p>" + TextUtils.htmlEncode(content.description) + "</p>"
                    + "<p><a href=\"" + LINK_PLACEHOLDER + "\">"
                    + TextUtils.htmlEncode(content.callToAction) + "</a></p>"
                    + "<p>" + TextUtils.htmlEncode(content.haveQuestion)
                    + " <a href=\"mailto:" + email + "\">" + email + "</a></p>"
                    + "<p><small>" + TextUtils.htmlEncode(content.footer) + "<br>"
                    + TextUtils.htmlEncode(content.appName) + "</small></p>"
                    + "</body></html>";
        }
    }
}

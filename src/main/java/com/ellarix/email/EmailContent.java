/*
 * Carries the nine texts of an invitation e-mail, filled one setter call at a time through
 * Builder; Invite.Builder reads the fields directly when it writes the HTML page, and any field
 * never set stays null.
 */
package com.ellarix.email;

/**
 * The texts of an invitation e-mail; Invite.Builder composes the HTML page from them.
 */
public class EmailContent {
    /**
     * The fields are package-private with no getters, so only Builder and Invite in the same
     * package read or write them.
     */
    String email;
    String callToAction;
    String description;
    String appName;
    String title;
    String subtitle;
    String imageUrl;
    String haveQuestion;
    String footer;

    public static class Builder {
        /**
         * build returns this very instance rather than a copy, so one Builder yields one
         * EmailContent and later setter calls still change it.
         */
        private final EmailContent content = new EmailContent();

        public Builder setEmail(String email) {
            content.email = email;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            content.callToAction = callToAction;
            return this;
        }

        public Builder setDescription(String description) {
            content.description = description;
            return this;
        }

        public Builder setAppName(String appName) {
            content.appName = appName;
            return this;
        }

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            content.subtitle = subtitle;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public Builder setHaveQuestion(String haveQuestion) {
            content.haveQuestion = haveQuestion;
            return this;
        }

        public Builder setFooter(String footer) {
            content.footer = footer;
            return this;
        }

        public EmailContent build() {
            return content;
        }
    }
}

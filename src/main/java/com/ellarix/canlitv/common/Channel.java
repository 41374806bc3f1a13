/*
 * Holds one TV channel's four strings and moves them three ways: Builder fills a new instance
 * field by field, writeToParcel and CREATOR carry it through an intent, and the public setters let
 * a blank instance be filled one field at a time. The name doubles as the id, so two channels with
 * the same name share one key.
 */
package com.ellarix.canlitv.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * A TV channel: name, logo, programme page and live stream page. Parcelable for the player's
 * intent; the setters let the database map a saved channel back.
 */
@Keep
public class Channel implements Parcelable {
    /**
     * Package-private so Builder and CREATOR assign them directly; any of them is null when
     * nothing set it.
     */
    String name;
    String picture;
    String programUrl;
    String liveUrl;

    public Channel() { }

    /**
     * The factory sets no other id, so the name keys the channel in the database.
     */
    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, picture, programUrl, liveUrl, and createFromParcel must read in
        // exactly that order or the values land in the wrong fields.
        dest.writeString(name);
        dest.writeString(picture);
        dest.writeString(programUrl);
        dest.writeString(liveUrl);
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            Channel channel = new Channel();
            channel.name = in.readString();
            channel.picture = in.readString();
            channel.programUrl = in.readString();
            channel.liveUrl = in.readString();
            return channel;
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public static class Builder {
        /**
         * build hands out this same instance, so setters called after build still change the
         * channel already returned.
         */
        private final Channel channel = new Channel();

        public Builder setName(String name) {
            channel.name = name;
            return this;
        }

        public Builder setPicture(String picture) {
            channel.picture = picture;
            return this;
        }

        public Builder setProgramUrl(String programUrl) {
            channel.programUrl = programUrl;
            return this;
        }

        /**
         * The live stream URL lands in liveUrl and is read back by getLiveUrl.
         */
        public Builder setLiveStreamUrl(String liveStreamUrl) {
            channel.liveUrl = liveStreamUrl;
            return this;
        }

        public Channel build() {
            return channel;
        }
    }
}

/*
 * Builds the fixed Channel objects the guide loads. Each private method runs one Channel.Builder
 * chain that sets the name, logo picture, schedule page URL and live stream URL, and create maps a
 * ChannelId to one of them. A new Channel is built on every call, and nothing is cached. Channels
 * with a schedule URL are scraped by ProgramFiller, and those given an empty one get only an
 * all-day general program.
 */
package com.ellarix.canlitv.guide.fetch;

import com.ellarix.canlitv.common.Channel;

public class ChannelFactory {
    /**
     * The schedule URL is set, so fetchPrograms scrapes this page. URLs split across lines are
     * joined with + into one literal each, so an edit must keep the pieces contiguous, with no
     * added spaces or slashes.
     */
    private Channel atvChannel() {
        return new Channel.Builder().setName("ATV")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/10.png?v" +
                        "2.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/10" +
                        "/4/aTv")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/atv-canli-izle.html").build();
    }

    /**
     * The logo set with setPicture is the channel's own image. The pictures on its filler programs
     * come separately from PicturePool, one per channel per refresh.
     */
    private Channel starChannel() {
        return new Channel.Builder().setName("Star TV")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/15.png?v2.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/15" +
                        "/2/star-tv")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/star-tv.html").build();
    }

    /**
     * As with the other scraped channels, the program URL must lead to a page whose elements carry
     * the class name fetchPrograms searches for. Otherwise the channel ends up with one all-day
     * filler.
     */
    private Channel showTvChannel() {
        return new Channel.Builder().setName("Show TV")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/35.png?v2.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/35/3" +
                        "/show-tv")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/show-tv-izle.html").build();
    }

    /**
     * Here the program URL is a single literal rather than a concatenation, and both forms produce
     * an identical string.
     */
    private Channel trt1Channel() {
        return new Channel.Builder().setName("TRT 1")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/18.png?v2.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/18/5/trt-1")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/trt-1.html").build();
    }

    /**
     * build() is called last, after all four setters, and its result is what create returns for
     * this id.
     */
    private Channel tv8Channel() {
        return new Channel.Builder().setName("TV 8")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/7.png?v2.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/7/8" +
                        "/tv8")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/tv-8.html").build();
    }

    /**
     * This channel is scraped. If the request throws IOException, fetchPrograms prints the trace
     * and returns an empty list, so the channel still shows a full-day general program.
     */
    private Channel ntvChannel() {
        return new Channel.Builder().setName("NTV")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/14.png?v4.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/14" +
                        "/33/ntv")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/ntv.html").build();
    }

    private Channel cnnTurkChannel() {
        return new Channel.Builder().setName("CNN Turk")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/24.png?v4.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/24/1" +
                        "/cnn-turk")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/cnn-turk.html").build();
    }

    /**
     * Name, picture and stream URL pass into the stored Channel unchanged, and GuideLoader saves
     * this whole object through CanlitvApi.saveChannel.
     */
    private Channel ntvSportChannel() {
        return new Channel.Builder().setName("Ntv Sport")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/9.png?v4.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/9/15" +
                        "/ntv-spor")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/ntv-spor.html").build();
    }

    /**
     * The live stream URL is independent of the program URL, and only the program URL is read by
     * the fetch code.
     */
    private Channel trtSportChannel() {
        return new Channel.Builder().setName("Trt Sport")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/56.png?v4.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/56" +
                        "/39/trt-spor")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/trt-3-spor.html").build();
    }

    /**
     * The program URL is empty, so TextUtils.isEmpty makes fetchPrograms return no programs
     * without a network call. fillGaps then yields exactly one general program from 00:00:00 to
     * 23:59:59.
     */
    private Channel haberTurkChannel() {
        return new Channel.Builder().setName("Haber Turk")
                .setPicture("http://canlitvx.com/wp-content/uploads/haberturk-compressor.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/haber-turk.html").build();
    }

    /**
     * This channel also has no schedule URL, so its guide is the single placeholder. Setting a
     * real schedule URL here is enough to switch it to scraping.
     */
    private Channel kanal24Channel() {
        return new Channel.Builder().setName("Kanal 24")
                .setPicture("http://www.yirmidort.tv/images/logo.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/kanal-24.html").build();
    }

    private Channel kanal7Channel() {
        return new Channel.Builder().setName("Kanal 7")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/6.png?v4.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/6/10" +
                        "/kanal-7")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/kanal-7.html").build();
    }

    /**
     * Placeholder-only channel, like every other entry that passes "" to setProgramUrl.
     */
    private Channel aHaberChannel() {
        return new Channel.Builder().setName("A Haber")
                .setPicture("http://canlitvx.com/wp-content/uploads/A-Haber-canlitvx-210x142.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/a-haber.html").build();
    }

    private Channel tv2Channel() {
        return new Channel.Builder().setName("TV 2")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/4.png?v4.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/4" +
                        "/11/tv2")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/tv2.html").build();
    }

    /**
     * The picture URL is split across two literals joined with +, and setPicture stores the
     * resulting string as is.
     */
    private Channel flashTvChannel() {
        return new Channel.Builder().setName("Flash Tv")
                .setPicture("http://www.hdcanlitvizler.com/wp-content/uploads/2016/12/" +
                        "flash-tv-logo-png.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/flash-tv.html").build();
    }

    private Channel kanalAChannel() {
        return new Channel.Builder().setName("Kanal A")
                .setPicture("http://www.frekansi.com/files/image/kanal_a_frekansi.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/kanal-a.html").build();
    }

    private Channel tvNetChannel() {
        return new Channel.Builder().setName("Tv Net")
                .setPicture("http://tvsepeti.net/wp-content/uploads/2016/03/tvnet.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/tv-net.html").build();
    }

    private Channel tv360Channel() {
        return new Channel.Builder().setName("tv360")
                .setPicture("http://www.tv360.com.tr/img/360-logo-footer.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/sky-turk.html").build();
    }

    /**
     * This logo URL uses https while most others use http, and setPicture stores it unchanged.
     */
    private Channel trtHaberChannel() {
        return new Channel.Builder().setName("Trt Haber")
                .setPicture("https://upload.wikimedia.org/wikipedia/az/thumb/0/08/TRT_Haber_loqo_2013.png/250px-TRT_Haber_loqo_2013.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/trt-haber.html").build();
    }

    private Channel trtMuzikChannel() {
        return new Channel.Builder().setName("Trt Muzik")
                .setPicture("http://www.tivigi.com/img/kanallar/trt-muzik.png")
                .setProgramUrl("")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/trt-muzik.html").build();
    }

    /**
     * DISNEY_CHANNEL is the last case in create and the last value in ChannelId, so this is the
     * final channel built on each refresh.
     */
    private Channel disneyChannel() {
        return new Channel.Builder().setName("Disney Channel")
                .setPicture("http://www.hurriyet.com.tr/tv-rehberi/logo/21.png?v4.1.2017")
                .setProgramUrl("http://www.hurriyet.com.tr/tv-rehberi/yayin-akisi/21" +
                        "/6/disney-channel")
                .setLiveStreamUrl("http://www.canlitvlive.co/izle/disney-channel.html").build();
    }

    /**
     * Returns a new Channel for the given id through a switch with one case per ChannelId value;
     * all 21 values currently have a case. An id added to ChannelId without a matching case leaves
     * channel null, and ProgramFiller.fetchPrograms would then throw a NullPointerException on
     * channel.getProgramUrl(). A null channelId throws a NullPointerException at the switch.
     */
    public Channel create(ChannelId channelId) {
        Channel channel = null;

        switch (channelId) {
            case ATV:
                channel = atvChannel();
                break;
            case STAR:
                channel = starChannel();
                break;
            case SHOW_TV:
                channel = showTvChannel();
                break;
            case TRT_1:
                channel = trt1Channel();
                break;
            case TV8:
                channel = tv8Channel();
                break;
            case NTV:
                channel = ntvChannel();
                break;
            case CNN_TURK:
                channel = cnnTurkChannel();
                break;
            case NTV_SPORT:
                channel = ntvSportChannel();
                break;
            case TRT_SPORT:
                channel = trtSportChannel();
                break;
            case HABER_TURK:
                channel = haberTurkChannel();
                break;
            case KANAL_24:
                channel = kanal24Channel();
                break;
            case KANAL_7:
                channel = kanal7Channel();
                break;
            case A_HABER:
                channel = aHaberChannel();
                break;
            case TV2:
                channel = tv2Channel();
                break;
            case FLASH_TV:
                channel = flashTvChannel();
                break;
            case KANAL_A:
                channel = kanalAChannel();
                break;
            case TV_NET:
                channel = tvNetChannel();
                break;
            case TV_360:
                channel = tv360Channel();
                break;
            case TRT_HABER:
                channel = trtHaberChannel();
                break;
            case TRT_MUZIK:
                channel = trtMuzikChannel();
                break;
            case DISNEY_CHANNEL:
                channel = disneyChannel();
                break;
        }

        return channel;
    }
}

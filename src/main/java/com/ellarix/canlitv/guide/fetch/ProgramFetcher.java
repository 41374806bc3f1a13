/*
 * For each ChannelId in declaration order, builds the channel, scrapes its programs, pads them to
 * a full day with one picture from the pool, and stores the padded list keyed by channel.
 * getProgramsByChannel returns the map itself, not a copy, and its contents last until the next
 * refresh clears them.
 */
package com.ellarix.canlitv.guide.fetch;

import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.Program;

import java.util.ArrayList;
import java.util.HashMap;

public class ProgramFetcher {
    HashMap<Channel, ArrayList<Program>> programsByChannel =
            new HashMap<Channel, ArrayList<Program>>();
    ChannelFactory channelFactory = new ChannelFactory();
    ProgramFiller programFiller = new ProgramFiller();
    PicturePool picturePool = new PicturePool();

    public void refresh(){
        programsByChannel.clear();

        for (ChannelId channelId : ChannelId.values()) { // for all channels
            Channel channel = this.channelFactory.create(channelId);

            ArrayList<Program> programs = programFiller.fetchPrograms(channel);
            // One picture per channel per refresh, shared by all of that channel's filler
            // programs. The pool is never refilled, so a second refresh on this fetcher uses
            // defaultPicture throughout.
            programs = programFiller.fillGaps(programs, picturePool.nextPicture());
            programsByChannel.put(channel, programs);
        }
    }

    public HashMap<Channel, ArrayList<Program>> getProgramsByChannel() {
        return programsByChannel;
    }

    @Override
    public String toString() {
        return "ProgramFetcher{" +
                "programsOfChannel=" + programsByChannel +
                '}';
    }
}

/*
 * Builds a fresh ProgramFetcher on each load, refreshes it, copies every channel and its programs
 * into CanlitvApi, and finally calls markOnline.
 */
package com.ellarix.canlitv.guide;

import com.ellarix.canlitv.guide.fetch.ProgramFetcher;
import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.Program;
import com.ellarix.canlitv.repository.CanlitvApi;

import java.util.ArrayList;
import java.util.HashMap;

public class GuideLoader {
    private ProgramFetcher fetcher;

    public void load() {
        fetcher = new ProgramFetcher();
        fetcher.refresh();

        // hand every channel's programs over to the repository
        HashMap<Channel, ArrayList<Program>> programsOfChannel =
                fetcher.getProgramsByChannel();

        for (Channel channel : programsOfChannel.keySet()) {
            ArrayList<Program> programs = programsOfChannel.get(channel);
            CanlitvApi.saveChannel(channel);
            for (Program program : programs)
                CanlitvApi.saveProgram(channel, program);
        }

        CanlitvApi.markOnline();
    }

    /**
     * Reads the fetcher that load creates, so load must run first; before that, fetcher is null
     * and this call throws a NullPointerException.
     */
    public boolean hasGuide(){
        return (fetcher.getProgramsByChannel() != null &&
                fetcher.getProgramsByChannel().size() > 0);
    }
}

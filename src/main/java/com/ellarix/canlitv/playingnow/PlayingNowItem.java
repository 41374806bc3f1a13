/*
 * Pairs a channel with one of its programs as a single row of the playing-now list. The view
 * holder reads both fields directly, and toString prints both.
 */
package com.ellarix.canlitv.playingnow;

import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.Program;

public class PlayingNowItem implements PlayingNowEntry {
    Channel channel;
    Program program;

    public PlayingNowItem(Channel channel, Program program) {
        this.channel = channel;
        this.program = program;
    }

    public Channel getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "PlayingNow{" +
                "channel=" + channel +
                ", program=" + program +
                '}';
    }
}

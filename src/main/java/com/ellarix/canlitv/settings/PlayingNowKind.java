/*
 * Assigns integer kind codes to playing-now entries: AdItem instances get NATIVE_AD and everything
 * else gets CHANNEL.
 */
package com.ellarix.canlitv.settings;

import com.ellarix.canlitv.ads.AdItem;
import com.ellarix.canlitv.playingnow.PlayingNowEntry;

public class PlayingNowKind {
    public static final int CHANNEL = 0;
    public static final int NATIVE_AD = 1;

    public static int kindOf(final PlayingNowEntry entry) {
        // A null entry also yields CHANNEL, since instanceof is false for null.
        if (entry instanceof AdItem) {
            return NATIVE_AD;
        } else {
            return CHANNEL;
        }
    }
}

/*
 * Receives the outcome of resolving a channel into a playable stream URL.
 */
package com.ellarix.canlitv.livestream.resolve;

import com.ellarix.canlitv.common.Channel;

public interface StreamUrlCallback {
    void onStreamFound(Channel channel, String streamUrl);
    void onNoStream(Channel channel);
}

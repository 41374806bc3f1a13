/*
 * Decides how a channel's live URL becomes a stream. An empty URL, or one without the expected
 * host text, fails at once on the caller's thread. A matching URL starts a background task that
 * answers through the same callback.
 */
package com.ellarix.canlitv.livestream.resolve;

import android.text.TextUtils;

import com.ellarix.canlitv.common.Channel;

public class StreamUrlResolver {
    StreamUrlCallback callback;

    public StreamUrlResolver(StreamUrlCallback callback) {
        this.callback = callback;
    }

    private boolean isCanlitvUrl(Channel channel){
        String url = channel.getLiveUrl();
        return url.contains("canlitvlive.co");
    }

    public void resolve(Channel channel){
        if(TextUtils.isEmpty(channel.getLiveUrl())){
            callback.onNoStream(channel);
        } else if(isCanlitvUrl(channel)) {
            new StreamUrlTask(channel, callback).execute();
        } else {
            callback.onNoStream(channel);
        }
    }
}

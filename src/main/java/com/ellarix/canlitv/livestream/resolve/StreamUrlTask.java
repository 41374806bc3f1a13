/*
 * Downloads a channel's live page off the main thread and pulls a stream URL out of its inline
 * scripts. The first text/javascript script that contains both an .m3u8 mention and a file:"
 * setting decides the result, and later scripts are not checked. The answer reaches the callback
 * on the main thread, and null or empty text is reported as no stream.
 */
package com.ellarix.canlitv.livestream.resolve;

import org.jsoup.Jsoup;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ellarix.canlitv.common.Channel;

import java.io.IOException;

import org.jsoup.nodes.Element;

public class StreamUrlTask extends AsyncTask<Void, Void, String> {
    private final Channel channel;
    private final StreamUrlCallback callback;

    public StreamUrlTask(Channel channel, StreamUrlCallback callback){
        this.channel = channel;
        this.callback = callback;
    }

    private String findStreamUrl(){
        try {
            for(Element script : Jsoup.connect(channel.getLiveUrl()).get().getElementsByAttributeValue("type", "text/javascript")){
                String text = script.toString();
                if(text.contains(".m3u8") && text.contains("file:\"")){
                    // Cut the URL out of the player's file:"..." setting
                    String rest = text.substring(text.indexOf("file:\""));
                    int end = rest.indexOf("\",");
                    // 6 is the length of file:". For file:"a.m3u8", the closing ", is at 12, so
                    // the result is a.m3u8. A missing ", gives -1, which returns null.
                    return (6 <= end && end <= rest.length()) ? rest.substring(6, end) : null;
                }
            }
        } catch (IOException e){
            // A network or parse failure falls through to null, which onPostExecute reports as no
            // stream.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return findStreamUrl();
    }

    @Override
    protected void onPostExecute(String streamUrl) {
        // This catches both null and the empty text left by file:"".
        if(TextUtils.isEmpty(streamUrl)){
            callback.onNoStream(channel);
        } else {
            callback.onStreamFound(channel, streamUrl);
        }
    }
}

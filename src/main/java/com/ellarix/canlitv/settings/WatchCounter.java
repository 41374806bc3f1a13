/*
 * Persists a live-stream watch count in private SharedPreferences; getWatchedCount returns 0 until
 * a count is set.
 */
package com.ellarix.canlitv.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class WatchCounter {
    private static final String tag = WatchCounter.class.getSimpleName();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public WatchCounter(Context context) {
        // The file is named after the class's simple name, so renaming the class starts from an
        // empty file.
        this.prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    private void saveInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, and the one editor is reused for
        // every save.
        editor.commit();
    }

    public int getWatchedCount() {
        return prefs.getInt("live_stream_watched_count", 0);
    }

    public void setWatchedCount(int count) {
        saveInt("live_stream_watched_count", count);
    }

}

/*
 * Runs the guide load off the UI thread: doInBackground calls GuideLoader.load, then
 * onPostExecute, back on the UI thread, tells the presenter to load items if programs were found
 * or to show its empty state otherwise.
 */
package com.ellarix.canlitv.guide;

import android.os.AsyncTask;

import com.ellarix.canlitv.playingnow.PlayingNowPresenter;

public class GuideLoadTask extends AsyncTask<Void, Void, Void> {
    PlayingNowPresenter callback;
    GuideLoader loader;

    public GuideLoadTask(PlayingNowPresenter callback) {
        this.callback = callback;
        loader = new GuideLoader();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        loader.load();
        return null;
    }

    @Override
    protected void onPostExecute(Void res) {
        if (loader.hasGuide())
            callback.loadItems();
        else
            callback.showEmptyState();
    }
}

/*
 * Connects the playing-now screen. It owns the loader, adapter and stream resolver and receives
 * their callbacks. Loading shows the progress dialog and resets the loader, and the first row or
 * the empty state hides it. Tapping a row shows the dialog while the channel's page is resolved,
 * then either opens the live stream activity or logs the failure and shows a toast.
 */
package com.ellarix.canlitv.playingnow;

import android.app.Activity;
import android.widget.Toast;

import com.ellarix.canlitv.R;
import com.ellarix.canlitv.analytics.AnalyticsLogger;
import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.livestream.LiveStreamActivity;
import com.ellarix.canlitv.livestream.resolve.StreamUrlCallback;
import com.ellarix.canlitv.livestream.resolve.StreamUrlResolver;

public class PlayingNowPresenter implements StreamUrlCallback {
    Activity activity;
    PlayingNowView view;
    PlayingNowAdapter adapter;
    StreamUrlResolver resolver;
    PlayingNowLoader loader;

    public PlayingNowPresenter(Activity activity, PlayingNowView view) {
        this.activity = activity;
        // The loader must exist before the adapter, which wraps the loader's own list. Reset
        // clears that list in place, so both keep seeing the same rows.
        loader = new PlayingNowLoader(this);
        this.view = view;
        view.setPresenter(this);
        adapter = new PlayingNowAdapter(this, loader.getItems());
        view.setAdapter(adapter);
        resolver = new StreamUrlResolver(this);
    }

    public void refresh(){
        loadItems();
    }

    @Override
    public void onNoStream(Channel channel) {
        AnalyticsLogger.logLiveFailed(activity, channel);
        // Both stream outcomes dismiss the dialog that playItem showed.
        view.setRefreshing(false);
        Toast.makeText(activity, R.string.failed_to_fetched_live_stream, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStreamFound(Channel channel, String streamUrl) {
        view.setRefreshing(false);
        LiveStreamActivity.start(activity, channel, streamUrl);
    }

    /**
     * The first added item hides the spinner and the placeholder. Every call redraws the whole list.
     */
    public void onItemAdded(PlayingNowItem item){
        view.setRefreshing(false);
        view.hidePlaceholder();
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter must already be set, because the loader's reset notifies presenter.adapter.
     */
    public void loadItems() {
        view.setRefreshing(true);
        loader.reset(activity);
    }

    public void playItem(PlayingNowItem item){
        AnalyticsLogger.logLiveClicked(activity, item);
        view.setRefreshing(true);
        // The result comes back through onStreamFound or onNoStream, either at once or after the
        // background task.
        resolver.resolve(item.channel);
    }

    public void showEmptyState(){
        view.setRefreshing(false);
        view.showPlaceholder();
        AnalyticsLogger.logNoProgram(activity);
    }
}

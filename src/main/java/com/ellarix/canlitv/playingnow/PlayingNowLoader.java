/*
 * Fills the shared playing-now list. Reset clears the list, then a status lookup chooses between
 * the default guide task and the saved channels. For saved channels, one program query runs per
 * channel. Each returned program becomes a row, an ad row may follow it, and the presenter
 * redraws. A count of unanswered channels lets the empty state appear only after every query has
 * answered with nothing.
 */
package com.ellarix.canlitv.playingnow;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ellarix.canlitv.ads.AdItem;
import com.ellarix.canlitv.analytics.AnalyticsLogger;
import com.ellarix.canlitv.common.Channel;
import com.ellarix.canlitv.common.Program;
import com.ellarix.canlitv.guide.GuideLoadTask;
import com.ellarix.canlitv.repository.CanlitvApi;

import java.util.ArrayList;

public class PlayingNowLoader extends ItemListBase<PlayingNowEntry> {
    PlayingNowPresenter presenter;
    // Channels whose programs have not answered yet
    private int pending;

    public PlayingNowLoader(PlayingNowPresenter presenter) {
        this.presenter = presenter;
    }

    private void loadPrograms(final Channel channel){
        CanlitvApi.loadPrograms(channel, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for(DataSnapshot child : snapshot.getChildren()){
                    Program program = child.getValue(Program.class);
                    PlayingNowItem item = new PlayingNowItem(channel, program);
                    getItems().add(item);
                    addAdIfDue();
                    presenter.onItemAdded(item);
                }
                // Runs once per channel answer, even when the snapshot had no children.
                onChannelAnswered();
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled query still counts as answered, or the count could not reach zero.
                onChannelAnswered();
            }
        });
    }

    // The empty state waits for every channel's response, as a later one may add rows.
    private void onChannelAnswered(){
        if(--pending == 0 && getItems().isEmpty()){
            presenter.showEmptyState();
        }
    }

    private void loadProgramsForAll(ArrayList<Channel> channels){
        // Set before any query starts, so an early answer still counts down from the full total.
        // With two channels, the first answer leaves 1, and only the second can reach 0.
        pending = channels.size();
        for(Channel channel : channels){
           loadPrograms(channel);
        }
    }

    private void checkSetup(final Activity activity){
        CanlitvApi.loadStatus(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot snapshot) {
                // A null status value sends loading to the default guide task. Any other value
                // loads the saved channels.
                if(snapshot.getValue() == null){
                    loadDefaults(activity);
                } else {
                    loadSavedChannels();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                presenter.showEmptyState();
            }
        });
    }

    private void loadSavedChannels(){
        CanlitvApi.loadChannels(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ArrayList<Channel> channels = new ArrayList<Channel>();
                for(DataSnapshot child : snapshot.getChildren()){
                    Channel channel = child.getValue(Channel.class);
                    channels.add(channel);
                }
                // With no channels, no program query runs and the count path cannot fire, so the
                // empty state is shown here.
                if(channels.isEmpty()){
                    presenter.showEmptyState();
                } else {
                    loadProgramsForAll(channels);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                presenter.showEmptyState();
            }
        });
    }

    private void loadDefaults(Activity activity){
        AnalyticsLogger.logBackendCall(activity);
        // The guide task gets the presenter, and this loader's count is not set on this path.
        GuideLoadTask task = new GuideLoadTask(presenter);
        task.execute();
    }

    // An ad row after every fifth entry
    private void addAdIfDue(){
        // Ad rows count toward the size. Five programs make 5, so an ad goes in at index 5. Four
        // more programs make 10, so the next ad goes in at index 10, then 15, and so on.
        if(getItems().size() % 5 == 0){
            getItems().add(new AdItem());
        }
    }

    @Override
    public void reset(Activity activity){
        super.reset(activity);
        // Tells the adapter the list was emptied before new rows arrive, so positions that no
        // longer exist are not bound.
        presenter.adapter.notifyDataSetChanged();
        checkSetup(activity);
    }
}

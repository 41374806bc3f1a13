/*
 * Feeds the playing-now RecyclerView from the loader's own list, held by reference so later
 * additions and clears show up here. Each position's view type comes from PlayingNowKind.
 * createHolder turns NATIVE_AD into an ad holder and any other type into a program holder, and
 * binding hands the entry, presenter and position to that holder.
 */
package com.ellarix.canlitv.playingnow;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ellarix.canlitv.ads.AdViewHolder;
import com.ellarix.canlitv.settings.PlayingNowKind;
import com.ellarix.canlitv.views.PlayingNowHolder;

import java.util.ArrayList;

public class PlayingNowAdapter extends RecyclerView.Adapter {
    ArrayList<PlayingNowEntry> items;
    PlayingNowPresenter presenter;

    public PlayingNowAdapter(PlayingNowPresenter presenter, ArrayList<PlayingNowEntry> items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The kind returned here must agree with createHolder, where NATIVE_AD means an ad row.
        return PlayingNowKind.kindOf(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // View type NATIVE_AD is the ad row
    public PlayingNowHolder createHolder(ViewGroup parent, int viewType){
        return viewType == PlayingNowKind.NATIVE_AD
                ? new AdViewHolder(parent)
                : new PlayingNowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // createHolder returns PlayingNowHolder for both kinds, so this cast covers ad and program
        // rows alike.
        bindItem((PlayingNowHolder) viewHolder, position);
    }

    public void bindItem(PlayingNowHolder viewHolder, int position){
        // The presenter is passed so the holder can route taps back to it.
        viewHolder.bind(items.get(position), presenter, position);
    }

}

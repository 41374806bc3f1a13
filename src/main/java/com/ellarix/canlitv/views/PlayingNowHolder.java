/*
 * Base RecyclerView holder for playing-now rows: subclasses look up their views in initViews,
 * called from the constructor, and fill them per entry in bind, with the presenter and the row
 * position.
 */
package com.ellarix.canlitv.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellarix.canlitv.playingnow.PlayingNowEntry;
import com.ellarix.canlitv.playingnow.PlayingNowPresenter;

public abstract class PlayingNowHolder extends RecyclerView.ViewHolder {
    public PlayingNowHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public abstract void initViews(View view);

    public abstract void bind(PlayingNowEntry entry, PlayingNowPresenter presenter, int position);
}

package com.ellarix.canlitv.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellarix.canlitv.R;
import com.ellarix.canlitv.playingnow.PlayingNowEntry;
import com.ellarix.canlitv.playingnow.PlayingNowPresenter;
import com.ellarix.canlitv.views.PlayingNowHolder;

/**
 * The ad row. The ad network is not rebuilt here, so the row is a plain card labelled as an ad.
 */
public class AdViewHolder extends PlayingNowHolder {

    public AdViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ad, parent, false));
    }

    @Override
    public void initViews(View view) { }

    @Override
    public void bind(PlayingNowEntry entry, PlayingNowPresenter presenter, int position) { }
}

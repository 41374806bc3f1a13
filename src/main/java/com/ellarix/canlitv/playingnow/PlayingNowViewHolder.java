/*
 * Shows one program row. It inflates the card layout, keeps references to its text and image
 * views, and fills them on each bind from the item's program and channel. Images load through
 * Glide, and a tap on the card asks the presenter to play that row's item.
 */
package com.ellarix.canlitv.playingnow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellarix.canlitv.R;
import com.ellarix.canlitv.views.PlayingNowHolder;

public class PlayingNowViewHolder extends PlayingNowHolder {
    ImageView picture;
    ImageView logo;
    TextView title;
    TextView description;
    View itemView;

    public PlayingNowViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_playing_now, parent, false));
    }

    private View.OnClickListener createClickListener(final PlayingNowItem item,
                                                     final PlayingNowPresenter presenter) {
        // The item and presenter are captured now, so the tap plays exactly the item bound at that
        // time.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.playItem(item);
            }
        };
    }

    @Override
    public void initViews(View view) {
        this.itemView = view;
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.description = (TextView) itemView.findViewById(R.id.description);
        this.picture = (ImageView) itemView.findViewById(R.id.picture);
        this.logo = (ImageView) itemView.findViewById(R.id.logo);
    }

    @Override
    public void bind(PlayingNowEntry entry, PlayingNowPresenter presenter, int position) {
        // The cast relies on the adapter creating this holder only for view types other than
        // NATIVE_AD.
        PlayingNowItem item = (PlayingNowItem) entry;
        title.setText(item.program.getTitle());
        description.setText(item.program.getDescription());
        Glide.with(picture.getContext()).load(item.program.getPicture()).into(picture);
        Glide.with(logo.getContext()).load(item.channel.getPicture()).into(logo);
        // Set again on every bind, so a recycled card plays the item it now shows, not the one it
        // showed before.
        itemView.setOnClickListener(createClickListener(item, presenter));
    }
}

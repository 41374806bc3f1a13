/*
 * Starts the launcher under Robolectric and polls until the list fills or the empty placeholder
 * appears. It then prints the action-bar title and one line per row. The rows are built and bound
 * from the adapter by hand, and the channel names come from the adapter's private items list, read
 * by reflection.
 */
package com.ellarix.canlitv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellarix.canlitv.playingnow.PlayingNowActivity;
import com.ellarix.canlitv.playingnow.PlayingNowItem;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=StartApp` starts the
 * launcher, waits for the load and prints what the playing-now screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PlayingNowActivity activity =
                Robolectric.buildActivity(PlayingNowActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View placeholder = activity.findViewById(R.id.placeholder);
        RecyclerView.Adapter adapter = list.getAdapter();
        // At most 1200 rounds of 100 ms, about two minutes, ending early once rows exist or the
        // placeholder shows.
        for (int i = 0; i < 1200 && adapter.getItemCount() == 0
                && placeholder.getVisibility() != View.VISIBLE; i++) {
            // Runs queued main-thread work so that answers posted by the background load reach the
            // adapter.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println(activity.getSupportActionBar().getTitle());
        if (placeholder.getVisibility() == View.VISIBLE) {
            System.out.println("The empty placeholder shows: no programme.");
        }
        // The adapter keeps its entries in a private field named items; reflection reads it to map
        // each position back to its channel.
        Field items = adapter.getClass().getDeclaredField("items");
        items.setAccessible(true);
        List<?> entries = (List<?>) items.get(adapter);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.title);
            TextView description = row.itemView.findViewById(R.id.description);
            // A row without a title view is an ad row and prints as "ad"; the others print the
            // channel name, title and description separated by " | ".
            System.out.println(title == null ? "ad" : ((PlayingNowItem) entries.get(i)).getChannel()
                    .getName() + " | " + title.getText() + " | " + description.getText());
        }
    }
}

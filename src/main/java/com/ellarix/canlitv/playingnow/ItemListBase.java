/*
 * Holds a list that reset empties in place after the onReset hook runs, so anyone holding the same
 * list instance sees it cleared.
 */
package com.ellarix.canlitv.playingnow;

import android.app.Activity;

import java.util.ArrayList;

public abstract class ItemListBase<E> {
    ArrayList<E> items = new ArrayList<>();

    public ArrayList<E> getItems() {
        return items;
    }

    public void reset(Activity activity){
        onReset();
        items.clear();
    }

    void onReset() { }
}

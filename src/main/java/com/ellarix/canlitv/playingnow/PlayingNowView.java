/*
 * A frame layout holding the playing-now list, an empty-state placeholder and a modal loading
 * dialog, all driven by the presenter through the public methods. Every constructor variant
 * inflates the same layout into this view and wires the same views, so the placeholder always
 * starts hidden.
 */
package com.ellarix.canlitv.playingnow;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ellarix.canlitv.R;
import com.ellarix.canlitv.views.NoContentPlaceholderView;

public class PlayingNowView extends FrameLayout {
    NoContentPlaceholderView placeholder;
    ProgressDialog progressDialog;
    PlayingNowPresenter presenter;
    RecyclerView recyclerView;

    public PlayingNowView(Context context) {
        super(context);
        initViews(context);
    }

    public PlayingNowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlayingNowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayingNowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initRecyclerView(Context context, View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initPlaceholder(View view) {
        placeholder = (NoContentPlaceholderView) view.findViewById(R.id.placeholder);
    }

    private void initProgressDialog(View view) {
        progressDialog = new ProgressDialog(view.getContext());
        // Not cancelable, so the back key does not close it, and only setRefreshing(false) removes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getContext().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
    }

    public void showPlaceholder(){
        placeholder.setVisibility(VISIBLE);
    }

    void initViews(Context context) {
        // Inflated with this view as root, so the lookups below search the views just added.
        View view = inflate(getContext(), R.layout.view_playing_now, this);
        initRecyclerView(context, view);
        initProgressDialog(view);
        // The placeholder must be looked up before hidePlaceholder runs, since that call uses it.
        initPlaceholder(view);
        hidePlaceholder();
    }

    public void hidePlaceholder(){
        placeholder.setVisibility(GONE);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setPresenter(PlayingNowPresenter presenter) {
        this.presenter = presenter;
    }

    public void setRefreshing(boolean refreshing){
        // The isShowing check keeps a second true call from showing the dialog again while it is
        // open.
        if(refreshing && !progressDialog.isShowing()){
            progressDialog.show();
        } else if(!refreshing) {
            // Any false call dismisses, whether or not the dialog is showing.
            progressDialog.dismiss();
        }
    }
}

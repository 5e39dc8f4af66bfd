/*
 * Builds a frame that holds a vertical, divided RecyclerView filling it and a centred progress bar
 * on top. The hits list is handed to the adapter by reference. setHits therefore changes that list
 * in place and notifies the adapter, which then reads the new rows. The progress bar is hidden by
 * the first setHits call.
 */
package app.evraria;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.p_2;
import ui3.Screen;

/**
 * A list of story hits with a loading indicator over it until the first results arrive.
 */
public final class PrilaRexListView implements Screen {
    public final Context ctx;
    public final View root;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    /** The hits shown, in the order of the rows. */
    public final ArrayList<JSONObject> hits = new ArrayList<>();
    public final StoryHitsAdapter adapter;

    public PrilaRexListView(Context ctx, int itemLayout) {
        this.ctx = ctx;
        RecyclerView list = new RecyclerView(p_2.C(ctx, 0));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.addItemDecoration(new DividerItemDecoration(list.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter keeps this same list, not a copy, so clearing and refilling hits changes
        // what it shows.
        this.adapter = new StoryHitsAdapter(hits, itemLayout);
        list.setAdapter(adapter);
        this.recyclerView = list;
        ProgressBar progress = new ProgressBar(p_2.C(ctx, 0));
        this.loadingView = progress;
        FrameLayout frame = new FrameLayout(p_2.C(ctx, 0));
        frame.addView(list, new FrameLayout.LayoutParams(-1, -1));
        // Added after the list, so the progress bar is drawn above it; -2 wraps the bar to its own
        // size, while the list's -1 fills the frame.
        frame.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        this.root = frame;
    }

    /** Replaces the hits shown and hides the loading indicator. */
    public final void setHits(List<JSONObject> newHits) {
        hits.clear();
        hits.addAll(newHits);
        adapter.notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return ctx;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

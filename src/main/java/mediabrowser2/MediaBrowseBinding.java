/*
 * The page is a single RecyclerView created in code, and root and recyclerView are the same
 * object. It matches its parent in both dimensions and uses a LinearLayoutManager, whose default
 * orientation is vertical.
 */
package mediabrowser2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The media list page: a vertical list filling the page.
 */
public final class MediaBrowseBinding {
    public final RecyclerView recyclerView;
    public final View root;

    public MediaBrowseBinding(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        root = recyclerView;
    }
}

/*
 * Inflates the chosen hit layout for each row and runs its data binding once, tying the views to
 * their attributes. On each bind it walks the whole row tree and hands the hit to BindingHelper
 * for every view. hitsOf turns a raw search answer into the sorted list the rows read.
 */
package app.evraria;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.instantsearch.ui.databinding.BindingHelper;
import com.briberix.www.parentingdiary.DataBinderMapperImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows search hits of stories in one of the hit item layouts: each row is bound through the
 * layout's data binding, which ties every hit view to its attribute, and then shows its hit.
 */
public final class StoryHitsAdapter extends RecyclerView.Adapter<StoryHitsAdapter.HitHolder> {
    /**
     * Shared by all instances; it is asked only for bindings of itemLayout.
     */
    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    public final List<JSONObject> hits;
    public final int itemLayout;

    public StoryHitsAdapter(List<JSONObject> hits, int itemLayout) {
        this.hits = hits;
        this.itemLayout = itemLayout;
    }

    public static final class HitHolder extends RecyclerView.ViewHolder {
        public HitHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public HitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        ViewDataBinding binding = MAPPER.getDataBinder(null, view, itemLayout);
        // The attribute of each view is bound at once, before the first hit is shown.
        if (binding != null && binding.hasPendingBindings()) {
            binding.executeBindings();
        }
        return new HitHolder(view);
    }

    @Override
    public void onBindViewHolder(HitHolder holder, int position) {
        show(holder.itemView, hits.get(position));
    }

    /**
     * Depth first: the view itself, then each child and its children, so nested views get the hit
     * too.
     */
    private static void show(View view, JSONObject hit) {
        BindingHelper.updateView(view, hit);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                show(group.getChildAt(i), hit);
            }
        }
    }

    /**
     * The hits of a search answer, newest first by the given date attribute; the index keeps dates
     * formatted alike in UTC, so their text sorts as the dates do.
     */
    public static List<JSONObject> hitsOf(JSONObject content, final String dateAttribute) {
        ArrayList<JSONObject> hits = new ArrayList<>();
        // A null answer, or one without a hits array, gives an empty list; entries that are not
        // objects are skipped.
        JSONArray array = content != null ? content.optJSONArray("hits") : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject hit = array.optJSONObject(i);
            if (hit != null) {
                hits.add(hit);
            }
        }
        // Descending text order. A hit without the attribute compares as the empty string and
        // lands last, and the stable sort keeps equal dates in answer order; for example, values
        // "b", none and "a" come out as "b", "a", none.
        Collections.sort(hits, (a, b) -> b.optString(dateAttribute, "").compareTo(a.optString(dateAttribute, "")));
        return hits;
    }

    @Override
    public int getItemCount() {
        return hits.size();
    }
}

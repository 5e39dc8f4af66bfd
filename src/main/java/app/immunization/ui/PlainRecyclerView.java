/*
 * Builds the views of an immunization tab in code and exposes them as fields. A FrameLayout root
 * holds a full-size RecyclerView with a full-size progress card above it. The dispatcher and the
 * list fragment hide progressCard once data is shown and show it again while reloading.
 */
package app.immunization.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Layout of an immunization tab: the list, covered by a progress card until the first results
 * arrive.
 */
public final class PlainRecyclerView {
    public final Context context;
    public final RecyclerView recyclerView;
    public final MaterialCardView progressCard;
    public final FrameLayout root;

    public PlainRecyclerView(Context context) {
        this.context = context;
        // Converts dp to pixels. Each size below is dp times density, truncated by the int cast.
        float density = context.getResources().getDisplayMetrics().density;

        recyclerView = new RecyclerView(context);
        // With NO_ID the list has no view id, so the framework saves and restores no view state
        // for it.
        recyclerView.setId(View.NO_ID);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setVerticalFadingEdgeEnabled(true);
        // Room under the last row for the floating legend button.
        recyclerView.setClipToPadding(false);
        // 88 dp is 176 px at density 2.0 and 132 px at 1.5.
        recyclerView.setPadding(0, 0, 0, (int) (88 * density));

        progressCard = new MaterialCardView(context);
        // A flat card with no stroke, no corners and no elevation, so it acts as a plain cover
        // over the whole tab.
        progressCard.setStrokeWidth(0);
        progressCard.setRadius(0F);
        progressCard.setCardElevation(0F);
        // The spinner keeps its own size and sits centered in the card.
        progressCard.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        root = new FrameLayout(context);
        root.addView(recyclerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added last, so it covers the list while it is visible.
        root.addView(progressCard, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}

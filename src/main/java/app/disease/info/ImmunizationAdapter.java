/*
 * Serves a pager one page for each entry of a single DiseaseScreens built for one disease. The
 * adapter reports that object's page count, and each holder is an empty frame that fills the
 * pager. Binding puts a newly built screen for the position into that frame. The title and page
 * titles are copied from the same object when the adapter is made, so the host can label the
 * screen and its tabs.
 */
package app.disease.info;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages of the infectious disease details screen, one for each vaccine of the disease.
 */
public final class ImmunizationAdapter extends RecyclerView.Adapter<ImmunizationAdapter.PageHolder> {
    public final DiseaseScreens screens;
    public final String title;
    public final List<String> titles;

    public ImmunizationAdapter(Context context, int diseaseIndex) {
        // Built once for each adapter; every page, the count and both titles come from this one
        // object.
        screens = new DiseaseScreens(context, diseaseIndex);
        title = screens.title;
        titles = screens.titles;
    }

    @Override
    public int getItemCount() {
        return screens.pages.size();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 requires pages that fill the pager.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // A recycled frame still holds the screen of its last position, so it is emptied before
        // the new screen is added.
        holder.frame.removeAllViews();
        holder.frame.addView(screens.createScreen(position));
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frame;

        public PageHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }
}

/*
 * Tells a grid layout how many columns each dashboard cell spans, taking the value from the span
 * field of the adapter item at that position.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.briberix.www.parentingdiary.main.MainActivity;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MainActivity activity;

    public GridSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        MainActivity mainActivity = this.activity;
        boolean pending = MainActivity.profileRefreshPending;
        return mainActivity.getMiveVoAdapter().items.get(position).span;
    }
}

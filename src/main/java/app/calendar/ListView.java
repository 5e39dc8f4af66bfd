/*
 * A RecyclerView that records the tallest height it has been laid out at. When its height shrinks,
 * it scrolls by the lost amount, so content near the bottom stays visible. Example: going from 800
 * to 500 gives a diff of -300 and scrollBy(0, 300). This only happens with a LinearLayoutManager
 * that does not stack from the end.
 */
package app.calendar;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListView extends RecyclerView {

    public int previousHeight;
    public int fullHeight = 0;

    public ListView(Context context) {
        super(context);
    }

    public int getFullHeight() {
        return fullHeight;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // fullHeight only grows, or is set at the first layout while it is still 0.
        if (fullHeight == 0 || fullHeight < b - t) {
            fullHeight = b - t;
        }
        int nextHeight = b - t;
        // previousHeight starts at 0, so the first layout gives a positive diff and does not
        // scroll.
        int diffHeight = nextHeight - previousHeight;
        previousHeight = nextHeight;
        // when the list gets shorter, scroll by the height it lost
        if (diffHeight < 0 && getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager && !((LinearLayoutManager) getLayoutManager()).getStackFromEnd()) {
            scrollBy(0, -diffHeight);
        }
    }
}

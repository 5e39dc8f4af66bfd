/*
 * Builds a NestedScrollView from a context and attribute set and gives it the requested id; create
 * simply delegates to createNestedScrollView.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewFactory {

    public static NestedScrollView createNestedScrollView(Context context, AttributeSet attrs, int id) {
        NestedScrollView nsv = new NestedScrollView(context, attrs);
        nsv.setId(id);
        return nsv;
    }

    public static NestedScrollView create(Context context, AttributeSet attrs, int id) {
        return createNestedScrollView(context, attrs, id);
    }
}

package app.disease.info;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Helper for adding a view to a LinearLayout and creating a divider.
 */
public final class LayoutAddHelper {
    
    /**
     * Adds the given view to the target layout and returns a new divider view.
     */
    public static android.view.View addViewAndDivider(int width, int height,
    android.widget.LinearLayout $this$menuLayout,
    android.widget.LinearLayout view,
    app.disease.info.LayoutBuilder layoutBuilder) {
        // The view is added with the given size, and the divider is returned without being added
        // to any layout.
        $this$menuLayout.addView(view, new LinearLayout.LayoutParams(width, height));
        return layoutBuilder.createDivider();
    }
}

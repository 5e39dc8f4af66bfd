/*
 * Creates an empty LinearLayout on the given Context and assigns it the caller's view id.
 */
package app.temperature.chart;

import android.content.Context;
import android.widget.LinearLayout;

public final class ChartLayoutUtil {
    public static final LinearLayout createLinearLayout(Context context, int id) {
        LinearLayout ll = new LinearLayout(context);
        ll.setId(id);
        return ll;
    }
}

/*
 * Kotlin one-argument function object that sets a TextView to a single line with 4 dp
 * compound-drawable padding and returns Unit. TemperatureRecordLayout passes the shared INSTANCE
 * as the styling callback when it builds its value view.
 */
package app.dashboard;

import android.content.Context;
import android.widget.TextView;

import app.util.DisplayMetricsUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleLineTextStyler extends Lambda implements Function1 {

    public static final SingleLineTextStyler INSTANCE;

    static {
        INSTANCE = new SingleLineTextStyler();
    }

    public SingleLineTextStyler() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a TextView; any other object fails this cast with a
        // ClassCastException.
        TextView textView = (TextView)object;
        textView.setSingleLine();

        Context context = textView.getContext();
        int drawablePadding = (int)(4 * DisplayMetricsUtils.getDisplayMetrics(context, "resources").density);
        textView.setCompoundDrawablePadding(drawablePadding);

        return Unit.INSTANCE;
    }
}

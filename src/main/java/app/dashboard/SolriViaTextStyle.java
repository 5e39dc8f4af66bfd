/*
 * Kotlin Function1 that lets a TextView show up to two lines, ellipsized at the end. SolriViaCard
 * passes the shared INSTANCE for its status view, which allows one line more than
 * ImmunizationTextStyle.
 */
package app.dashboard;

import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SolriViaTextStyle extends Lambda implements Function1 {
    public final static SolriViaTextStyle INSTANCE = new SolriViaTextStyle();

    @Override
    public Object invoke(Object textView) {
        TextView highlightableTextView = (TextView) textView;
        highlightableTextView.setMaxLines(2);
        highlightableTextView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }

    public SolriViaTextStyle() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }
}

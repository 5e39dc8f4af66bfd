/*
 * Kotlin Function1 that styles a TextView to a single line cut with an ellipsis at the end.
 * ImmunizationCard passes the shared INSTANCE when it creates its status view.
 */
package app.dashboard;

import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ImmunizationTextStyle extends Lambda implements Function1 {
    public final static ImmunizationTextStyle INSTANCE = new ImmunizationTextStyle();

    public ImmunizationTextStyle() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object textView) {
        // The argument must be a TextView; any other type throws ClassCastException here.
        TextView highlightableTextView = (TextView) textView;
        highlightableTextView.setMaxLines(1);
        highlightableTextView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}

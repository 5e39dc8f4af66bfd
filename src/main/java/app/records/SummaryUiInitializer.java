/*
 * Function0 for kotlin.Lazy that builds a RecordSummaryUi from the stored context when first
 * invoked. RecordSummaryView creates its UI through it.
 */
package app.records;

import android.content.Context;

public final class SummaryUiInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public SummaryUiInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new RecordSummaryUi(context);
    }
}

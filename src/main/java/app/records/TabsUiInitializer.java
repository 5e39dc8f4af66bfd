/*
 * Function0 for kotlin.Lazy that builds a RecordTabsUi from the stored context when first invoked.
 * RecordTabsView creates its UI through it.
 */
package app.records;

import android.content.Context;

public final class TabsUiInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Context context;

    public TabsUiInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new RecordTabsUi(context);
    }
}

/*
 * Function1 that clears focus from its view on each call and ignores its argument; the range
 * picker adds it to its dismiss callbacks so the range field loses focus.
 */
package bottomsheet.mivevo;

import android.view.View;

public final class ClearFocusOnDismissDateTime extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final View anchorView;

    @Override
    public Object invoke(Object it) {
        this.anchorView.clearFocus();
        return kotlin.Unit.INSTANCE;
    }

    public ClearFocusOnDismissDateTime(View view) {
        super(1);
        this.anchorView = view;
    }
}

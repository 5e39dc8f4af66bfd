/*
 * Function1 that clears focus from the view it was built with on each call and ignores its
 * argument; the single-time picker uses it as a dismiss callback.
 */
package bottomsheet.mivevo;

import android.view.View;

public final class ClearFocusOnDismiss extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final View anchorView;

    @Override
    public Object invoke(Object it) {
        this.anchorView.clearFocus();
        return kotlin.Unit.INSTANCE;
    }

    public ClearFocusOnDismiss(View view) {
        super(1);
        this.anchorView = view;
    }
}

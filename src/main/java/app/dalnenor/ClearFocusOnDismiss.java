/*
 * Clears a view's focus when the dialog it is attached to is dismissed; the dialog argument is
 * ignored, so every dismissal has the same effect.
 */
package app.dalnenor;

import android.content.DialogInterface;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearFocusOnDismiss extends Lambda implements Function1 {

    public final View view;

    public ClearFocusOnDismiss(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface it) {
        this.view.clearFocus();
    }
}

/*
 * Kotlin-style one-argument callback that clears focus from the captured view when the dialog it
 * is attached to is dismissed. The sheet adds it to a date-only picker's dismiss callbacks.
 */
package solrivia.sheet;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFocusOnDismiss extends Lambda implements Function1 {

    public final View view;

    public ClearFocusOnDismiss(View view) {

        super(1);

        this.view = view;
    }

    @Override
    public Object invoke(Object dialog) {
        Intrinsics.checkNotNullParameter((DialogInterface) dialog, "it");
        // Without this the field would keep focus after the picker closes, so the next tap would
        // fire no focus-gain event.
        this.view.clearFocus();
        return Unit.INSTANCE;
    }

}

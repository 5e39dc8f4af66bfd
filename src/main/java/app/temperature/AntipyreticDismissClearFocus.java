/*
 * Dismiss callback for the antipyretic picker: it clears focus from the given view, so focusing
 * the field again can reopen the picker.
 */
package app.temperature;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AntipyreticDismissClearFocus extends Lambda implements Function1 {
    public final View view;

    public AntipyreticDismissClearFocus(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        view.clearFocus();

        return Unit.INSTANCE;
    }
}

/*
 * Dismiss callback for the date-time picker: it clears focus from the given view, so focusing the
 * field again reopens the picker.
 */
package app.temperature;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DateTimeDismissClearFocus extends Lambda implements Function1 {
    public final View view;

    public DateTimeDismissClearFocus(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        view.clearFocus();

        return Unit.INSTANCE;
    }
}

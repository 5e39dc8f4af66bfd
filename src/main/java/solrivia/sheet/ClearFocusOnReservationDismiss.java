/*
 * Same behaviour as ClearFocusOnDismiss, kept as its own class for the date-and-time picker that
 * the sheet opens for a reservation.
 */
package solrivia.sheet;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFocusOnReservationDismiss extends Lambda implements Function1 {

    public final View view;

    public ClearFocusOnReservationDismiss(View view) {

        super(1);

        this.view = view;
    }

    @Override
    public Object invoke(Object dialog) {
        Intrinsics.checkNotNullParameter((DialogInterface) dialog, "it");
        // Dropping focus lets a later tap on the field gain focus again and reopen the reservation
        // picker.
        this.view.clearFocus();
        return Unit.INSTANCE;
    }

}

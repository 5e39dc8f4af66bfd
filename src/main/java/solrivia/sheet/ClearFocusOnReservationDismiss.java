package solrivia.sheet;

import android.content.DialogInterface;
import android.view.View;

import functions.Function1;

import lambdas.Lambda;

import records.Unit;

import intrinsics.Intrinsics;

/**
 * Dismiss listener for the reservation picker. It clears focus the same way ClearFocusOnDismiss
 * does.
 */
public final class ClearFocusOnReservationDismiss extends Lambda implements Function1 {

    public final View view;

    public ClearFocusOnReservationDismiss(View view) {

        super(1);

        this.view = view;
    }

    @Override
    public Object invoke(Object dialog) {
        Intrinsics.checkNotNullParameter((DialogInterface) dialog, "it");
        this.view.clearFocus();
        return Unit.INSTANCE;
    }

}

/*
 * Adapts a Kotlin function to a Play services success listener: it passes the successful result to
 * the function and discards the function's return value.
 */
package app.account;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallback implements OnSuccessListener {
    public final Function1 callback;

    public SuccessCallback(final Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onSuccess(final Object o) {
        final Function1 function = this.callback;
        function.invoke(o);
    }
}

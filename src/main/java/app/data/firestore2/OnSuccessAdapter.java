/*
 * Adapts a Kotlin Function1 to a Tasks OnSuccessListener: each success result is passed to the
 * function, and the function's return value is dropped.
 */
package app.data.firestore2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class OnSuccessAdapter implements OnSuccessListener {
    public final Function1 function;

    @Override
    public final void onSuccess(Object result) {
        Function1 function = this.function;
        // A null function throws here, before invoke is reached.
        Intrinsics.checkParameterIsNotNull(function, "$tmp0");
        function.invoke(result);
    }

    public OnSuccessAdapter(Function1 function) {
        this.function = function;
    }
}

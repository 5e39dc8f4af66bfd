/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener. Each task result is
 * passed straight to the function, and whatever it returns is ignored.
 */
package app.velnetix;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImportSuccessAdapter implements OnSuccessListener {

    public final Function1 callback;

    public ImportSuccessAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 tmp0 = this.callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(result);
    }

}

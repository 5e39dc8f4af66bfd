/*
 * Wraps a Kotlin one-argument function as a ChatListener: onValue forwards every received value,
 * null included, to the function and discards the returned value.
 */
package app.velnetix;

import common.ChatListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImportStatusCallback implements ChatListener {

    public final Function1 callback;

    public ImportStatusCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onValue(Object value) {
        Function1 tmp0 = this.callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }

}

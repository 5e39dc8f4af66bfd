/*
 * Client-side binder proxy bound to the correlation id provider descriptor, adding no methods of
 * its own.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzato;

public final class CorrelationIdProviderProxy extends zzato {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}

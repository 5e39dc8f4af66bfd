/*
 * Wraps a remote binder and gives the parent class the interface descriptor that both sides of the
 * Binder transaction must agree on.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzato;

/**
 * Binder proxy of the remote factory of out-of-context testers.
 */
public final class OutOfContextTesterCreator extends zzato {
    public OutOfContextTesterCreator(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }
}

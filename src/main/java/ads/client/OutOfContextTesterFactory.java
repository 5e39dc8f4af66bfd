/*
 * Turns a binder into an out-of-context tester creator, reusing a same-process implementation when
 * the binder already provides one.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbzv;

public final class OutOfContextTesterFactory implements zzbzv {
    public static final OutOfContextTesterFactory INSTANCE = new OutOfContextTesterFactory();

    @Override
    public final Object zza(Object obj) {
        // A null binder yields null rather than a wrapper.
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
        // Any other binder is wrapped in a new creator object.
        return queryLocalInterface instanceof OutOfContextTesterCreator ? (OutOfContextTesterCreator) queryLocalInterface : new OutOfContextTesterCreator((IBinder) obj);
    }
}

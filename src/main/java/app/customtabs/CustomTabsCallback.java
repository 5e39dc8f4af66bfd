/*
 * Adds no methods of its own to IInterface; concrete callbacks extend Proxy, which settles
 * asBinder by handing back the object itself as the Binder.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface through which a Custom Tabs service calls back into this app.
 */
public interface CustomTabsCallback extends IInterface {

    /** A callback living in this process; it is its own binder, so it can be sent to the service. */
    abstract class Proxy extends Binder implements CustomTabsCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Declares a single callback method; as an IInterface, it is exposed across processes through
 * asBinder.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Binder interface told when the ad inspector closes, with the error that closed it, if any.
 */
public interface AdInspectorClosedListener extends IInterface {
    void onAdInspectorClosed(zze info);
}

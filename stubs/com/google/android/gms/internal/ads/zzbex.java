// Stand-in for the Mobile Ads SDK's native ad view delegate creator (obfuscated name zzbex).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbex extends IInterface {
    IBinder zze(IObjectWrapper context, IObjectWrapper first, IObjectWrapper second, int version) throws RemoteException;
}

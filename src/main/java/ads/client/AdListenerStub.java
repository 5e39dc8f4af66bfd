/*
 * Dispatches incoming binder transactions for the listener interface: each known transaction code
 * calls one abstract listener callback, after reading any int or parcelable argument from the
 * request parcel. Subclasses implement the callbacks, and this class writes the reply header after
 * each handled code.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatq;

public abstract class AdListenerStub extends zzatp implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean zzbE(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        switch (code) {
            case 1:
                zzd();
                break;
            case 2:
                int readInt = parcel.readInt();
                zzatq.zzc(parcel);
                zze(readInt);
                break;
            case 3:
                // Code 3 is accepted and answered with a normal reply, but it triggers no
                // callback.
                break;
            case 4:
                zzi();
                break;
            case 5:
                zzj();
                break;
            case 6:
                zzc();
                break;
            case 7:
                zzg();
                break;
            case 8:
                zze error = (zze) zzatq.zza(parcel, zze.CREATOR);
                zzatq.zzc(parcel);
                zzf(error);
                break;
            case 9:
                zzk();
                break;
            default:
                // Unknown codes return false and write nothing to the reply parcel.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}

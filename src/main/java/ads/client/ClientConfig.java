/*
 * A process-wide singleton reachable under two names, instance and INSTANCE, which hold the same
 * object. Flags answers every lookup with the flag's own default value, so no stored value ever
 * replaces a default.
 */
package ads.client;

import com.google.android.gms.internal.ads.zzbbc;
import com.google.android.gms.internal.ads.zzbzm;

/**
 * The ads client's shared state: its flag values and utilities.
 */
public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public static final ClientConfig INSTANCE = instance;

    public final Flags flags = new Flags();
    public final zzbzm util = new zzbzm();

    /** The values of the flags; each flag has its default value. */
    public static final class Flags {
        public Object zzb(zzbbc flag) {
            return flag.defaultValue;
        }
    }
}

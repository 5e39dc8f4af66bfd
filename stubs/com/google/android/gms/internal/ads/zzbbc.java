// Stand-in for the Mobile Ads SDK's flag (obfuscated name zzbbc): a setting with its default value.
package com.google.android.gms.internal.ads;

public final class zzbbc {
    public final String key;
    public final Object defaultValue;

    public zzbbc(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

// Stand-in for Play services' cloud messaging request failure (obfuscated name zzq).
package com.google.android.gms.cloudmessaging;

public class zzq extends Exception {
    public zzq(String message, Throwable cause) {
        super(message, cause);
    }
}

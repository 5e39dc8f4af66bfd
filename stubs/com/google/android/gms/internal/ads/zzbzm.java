// Stand-in for the Mobile Ads SDK's client utilities (obfuscated name zzbzm).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class zzbzm {
    /** The hashed device id that test devices are listed by. */
    public static String zzy(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The first stack frame outside the ads SDK that belongs to the app's package, or null. */
    public static String zzq(StackTraceElement[] stack, String packageName) {
        for (int i = 0; i + 1 < stack.length; i++) {
            String className = stack[i].getClassName();
            if (className.startsWith("com.google.android.gms.ads") || className.startsWith("ads.client")) {
                String next = stack[i + 1].getClassName();
                if (!next.startsWith("com.google.android.gms.ads") && !next.startsWith("ads.client") && next.startsWith(packageName)) {
                    return next;
                }
            }
        }
        return null;
    }
}

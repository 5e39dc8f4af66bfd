// Stand-in for Firebase Messaging's FirebaseMessaging: it keeps one registration token, and hands a new one to the
// app's messaging service (the one for MESSAGING_EVENT) as a NEW_TOKEN intent, as the real host does.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /** The token store. */
    public static a_2 n;

    /** The application context. */
    public final Context d;
    /** The project's sender id. */
    public final Metadata k = new Metadata();
    /** Whether the token is made without being asked for. */
    public final AutoInit g = new AutoInit();

    private FirebaseMessaging(Context context) {
        this.d = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public static synchronized a_2 d(Context context) {
        if (n == null) {
            n = new a_2(context);
        }
        return n;
    }

    /** The subtype of the tokens of the default app. */
    public final String e() {
        return "";
    }

    /** The token, made and stored on first use. */
    public final String a() throws IOException {
        a_2 store = d(d);
        String key = store.a(e(), "*");
        synchronized (store) {
            a_2.a_3 saved = a_2.a_3.b(store.a.getString(key, null));
            if (saved != null) {
                return saved.a;
            }
            // A random UUID made on the device; the library gets its token from the Firebase Cloud
            // Messaging registration service.
            String token = UUID.randomUUID().toString().replace("-", "");
            String entry = a_2.a_3.a(token, k.a(), System.currentTimeMillis());
            if (entry == null) {
                throw new IOException("Failed to store the registration token");
            }
            store.a.edit().putString(key, entry).commit();
            h(token);
            return token;
        }
    }

    /**
     * Complete before it returns, since a() runs on the caller's thread; the library's task
     * completes later, after a network request.
     */
    public Task<String> getToken() {
        try {
            return Tasks.forResult(a());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** A new token, handed to the app's messaging service (its d). */
    public final void h(String token) {
        ResolveInfo service = d.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(d.getPackageName()), 0);
        if (service != null) {
            d.startService(new Intent("com.google.firebase.messaging.NEW_TOKEN")
                    .setClassName(d, service.serviceInfo.name).putExtra("token", token));
        }
    }

    public static final class Metadata {
        public String a() {
            return "";
        }
    }

    public static final class AutoInit {
        public boolean b() {
            return true;
        }
    }
}

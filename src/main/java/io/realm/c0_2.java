/*
 * Runnable that passes the stored file and the configuration's d_4 value to RealmCache.a when the
 * file is non-null. When the boolean flag is set, it also passes a File built from the stored path
 * string.
 */
package io.realm;

import java.io.File;
import java.util.Objects;

import io.realm.internal.ObjectServerFacade;

public class c0_2 implements Runnable {
    public final RealmConfiguration b;
    public final boolean c;
    public final File a;
    public final String d;

    public c0_2(File file, RealmConfiguration configuration, boolean deleteLock, String canonicalPath) {
        this.a = file;
        this.b = configuration;
        this.c = deleteLock;
        this.d = canonicalPath;
    }

    @Override
    public void run() {
        // A null file skips only this call. The flag check below still runs.
        if (a != null) {
            RealmCache.a(b.d_4, a);
        }
        if (c) {
            // Throws NullPointerException before the second RealmCache.a call if the configuration
            // or the facade is null.
            Objects.requireNonNull(b);
            Objects.requireNonNull(ObjectServerFacade.a(false));
            RealmCache.a(null, new File(d));
        }
    }
}

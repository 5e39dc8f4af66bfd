/*
 * Opens Realm instances and recovers once from a failed open. openRealm and openDefaultRealm catch
 * any exception, call resetRealm, and retry the same open once, so a second failure propagates.
 * resetRealm does nothing more when the default instance opens; otherwise it reinitializes Realm
 * and installs a new default configuration.
 */
package account.viewmodel;

import android.content.Context;

import app.account.ParentingRealmMigration;
import app.util2.MiscUtilsKt;

import com.briberix.www.parentingdiary.DefaultModule;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmManager {

    /**
     * A Kotlin lazy keeps no result when its initializer throws, so the retry in openRealm runs
     * RealmConfigInitializer again.
     */
    static public final kotlin.Lazy<RealmConfiguration> realmConfig = kotlin.LazyKt.lazy(RealmConfigInitializer.instance);

    static public final RealmManager Instance = null;

    static public final Realm openRealm() {
        try {
            return Realm.getInstance(realmConfig.getValue());
        }
        catch (Exception e) {
            resetRealm(MiscUtilsKt.getCurrentApplication());
            return Realm.getInstance(realmConfig.getValue());
        }
    }

    static public final Realm openDefaultRealm() {
        try {
            return Realm.getDefaultInstance();
        }
        catch (Exception e) {
            resetRealm(MiscUtilsKt.getCurrentApplication());
            return Realm.getDefaultInstance();
        }
    }

    static public final void resetRealm(Context context) {
        try {
            Realm.getDefaultInstance().close();
        }
        catch (Exception ee) {
            synchronized (Realm.class) {
                Realm.init(context, "");
            }
            try {
                RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
                builder.c(new DefaultModule());
                // Opening the default Realm with a stored schema older than 13 runs the
                // ParentingRealmMigration set next.
                builder.schemaVersion(13L);
                builder.d = new ParentingRealmMigration(MiscUtilsKt.getCurrentApplication());
                Realm.setDefaultConfiguration(builder.build());
            }
            catch (Exception e) {
                // a failing default configuration is ignored
            }
        }

    }

}

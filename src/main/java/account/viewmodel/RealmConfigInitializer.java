/*
 * Builds the Realm configuration for RealmManager.realmConfig on its first read, passing a new
 * CacheModule and a DefaultCompactOnLaunchCallback to the builder. It reads
 * BaseRealm.applicationContext, so Realm.init must have run before that first read.
 */
package account.viewmodel;

import com.briberix.www.parentingdiary.CacheModule;

import io.realm.BaseRealm;
import io.realm.RealmConfiguration;
import io.realm.DefaultCompactOnLaunchCallback;

public final class RealmConfigInitializer extends kotlin.jvm.internal.Lambda<RealmConfiguration> implements kotlin.jvm.functions.Function0<RealmConfiguration> {

    public static final RealmConfigInitializer instance = new RealmConfigInitializer();

    public RealmConfigInitializer() {
        super(0);
    }

    @Override
    public RealmConfiguration invoke() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
        builder.c(new CacheModule());
        builder.e = true;
        builder.b = "___cache.realm";
        builder.j = new DefaultCompactOnLaunchCallback();
        return builder.build();
    }

}

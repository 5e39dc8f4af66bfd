/*
 * Opens a Realm through RealmManager on every invoke, as a no-argument Kotlin function; wrapped in
 * a lazy property, it runs once and yields one Realm.
 */
package app.timeline;

import io.realm.Realm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.viewmodel.RealmManager;

public final class RealmProvider extends Lambda implements Function0 {
    public static final RealmProvider INSTANCE = new RealmProvider();

    public RealmProvider() {
        super(0);
    }

    @Override
    public final Realm invoke() {
        return RealmManager.Instance.openRealm();
    }
}

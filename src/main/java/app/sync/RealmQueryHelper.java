/*
 * Builds a RealmQuery for a model class after confirming the first realm is still valid.
 */
package app.sync;

import io.realm.RealmQuery;
import io.realm.Realm;

public final class RealmQueryHelper {
    public static <E> RealmQuery<E> createQuery(Realm realm, Realm realmInstance, Class<E> clazz) {
        realm.checkIfValid();
        return new RealmQuery<>(realmInstance, clazz);
    }
}

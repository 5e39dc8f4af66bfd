/*
 * Adds a new, empty RealmList under the given column key, so the builder writes that list column
 * as empty.
 */
package io.realm;

import io.realm.internal.objectstore.OsObjectBuilder;

/**
 * Generated-code helper of the proxies' copy methods: a null list is written as an empty one.
 */
final class RealmListHelper {
    private RealmListHelper() {
    }

    static void clearList(OsObjectBuilder builder, long columnKey) {
        builder.addObjectList(columnKey, new RealmList<RealmModel>());
    }
}

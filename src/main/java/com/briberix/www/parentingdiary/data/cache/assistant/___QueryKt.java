/*
 * Tracks whether a given RealmQuery has run before by storing ___Query records keyed on the
 * queried type, a space and the query's own description. The two getters each open a Realm, look
 * up records with that exact, case-sensitive key, and close the Realm before returning. One getter
 * accepts any match; the other accepts only a record stamped less than 24 hours ago. Writes go
 * through setWasQueried, which schedules an asynchronous transaction. runSetWasQueried is the
 * public entry into the private body that inserts or deletes the records.
 */
package com.briberix.www.parentingdiary.data.cache.assistant;

import app.ui.DateConverter;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import app.sync.RealmQueryHelper;
import account.viewmodel.RealmManager;
import tasks.ChainedContinuation;
import org.joda.time.DateTime;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class ___QueryKt {
    /**
     * True inserts a fresh record stamped now inside the transaction; false finds every record
     * with this description and deletes it. The insert does not remove an older record with the
     * same description.
     */
    private static final void setWasQueriedLambda(boolean wasQueried, Realm realm, String description, Realm transactionRealm) {
        Intrinsics.checkNotNullParameter(realm, "$realm");
        Intrinsics.checkNotNullParameter(description, "$description");
        if (wasQueried) {
            ___Query _query = new ___Query();
            _query.setDescription(description);
            _query.setTimestamp(new Date());
            transactionRealm.copyToRealmOrUpdate(_query);
            return;
        }
        // Looks up inside the transaction's own Realm, not the outer one.
        RealmQuery query = RealmQueryHelper.createQuery(transactionRealm, transactionRealm, ___Query.class);
        query.realm.checkIfValid();
        query.equalTo("description", description, Case.SENSITIVE);
        ___Query stored = (___Query) query.findFirst();
        // Deletes one match per pass and searches again until none is left, so duplicates left by
        // repeated inserts are all removed.
        while (stored != null) {
            stored.deleteFromRealm();
            stored = (___Query) query.findFirst();
        }
    }

    public static final boolean getWasQueried(RealmQuery<?> realmQuery) {
        Intrinsics.checkNotNullParameter(realmQuery, "<this>");
        // A query is remembered by its textual description
        String description = realmQuery.getTypeQueried() + " " + realmQuery.getDescription();
        RealmManager realmManager = RealmManager.Instance;
        Realm realm = RealmManager.openRealm();
        boolean wasQueried = false;
        RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___Query.class);
        query.realm.checkIfValid();
        query.equalTo("description", description, Case.SENSITIVE);
        // Any stored record counts, however old it is.
        if (query.count() > 0) {
            wasQueried = true;
        }
        realm.close();
        return wasQueried;
    }

    public static final boolean getWasQueriedWithinOneDay(RealmQuery<?> realmQuery) {
        Intrinsics.checkNotNullParameter(realmQuery, "<this>");
        String description = realmQuery.getTypeQueried() + " " + realmQuery.getDescription();
        RealmManager realmManager = RealmManager.Instance;
        Realm realm = RealmManager.openRealm();
        boolean wasQueried = false;
        RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___Query.class);
        query.realm.checkIfValid();
        query.equalTo("description", description, Case.SENSITIVE);
        // Only the first match is checked; other records with the same key are not consulted.
        ___Query stored = (___Query) query.findFirst();
        if (stored != null) {
            // Example: a record stamped at 10:00 today expires at 10:00 tomorrow, so the check is
            // true until then.
            DateTime expiry = DateConverter.toDateTime(stored.getTimestamp()).plusHours(24);
            // The comparison is strictly greater, so at the exact moment of expiry the result is
            // already false.
            if (expiry.getMillis() > System.currentTimeMillis()) {
                wasQueried = true;
            }
        }
        realm.close();
        return wasQueried;
    }

    public static final void setWasQueried(RealmQuery<?> realmQuery, boolean wasQueried) {
        Intrinsics.checkNotNullParameter(realmQuery, "<this>");
        String description = realmQuery.getTypeQueried() + " " + realmQuery.getDescription();
        RealmManager realmManager = RealmManager.Instance;
        Realm realm = RealmManager.openRealm();
        // The write runs later on Realm's background thread with no success or error callbacks.
        // This method therefore returns before the record changes, and a failed write is not
        // reported here.
        realm.executeTransactionAsync(new ChainedContinuation(wasQueried, realm, description), null, null);
        realm.close();
    }

    public static final void setWasQueriedWithinOneDay(RealmQuery<?> realmQuery, boolean wasQueried) {
        Intrinsics.checkNotNullParameter(realmQuery, "<this>");
        // The one-day window is applied only when reading, from the stored timestamp, so setting
        // works the same as setWasQueried.
        setWasQueried(realmQuery, wasQueried);
    }

    public static void runSetWasQueried(boolean wasQueried, Realm realm, String description, Realm transactionRealm) {
        setWasQueriedLambda(wasQueried, realm, description, transactionRealm);
    }
}

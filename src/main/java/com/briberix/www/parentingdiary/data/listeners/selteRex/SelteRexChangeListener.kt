/*
 * Watches an account's ___SelteRex cache in Realm, sorted by date in ascending order and
 * optionally narrowed to records that hold one kind of measurement. register stores the account
 * and type. Only when no type is given does it also set a Firestore query over the account's
 * growthRecords, filtered by accountIndex, before calling the base register. Realm change events
 * go to a SelteRexChangeListenerDelegate, and errors are reported.
 */
package com.briberix.www.parentingdiary.data.listeners.selteRex

import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.cache.___SelteRex
import com.briberix.www.parentingdiary.data.firestore.Account
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.lang.ref.WeakReference
import errors.reportError
import app.auth2.AccountUidQuery
import app.data.firestore.FirestoreProvider

class SelteRexChangeListener(realm: Realm, reference: WeakReference<*>) : BaseChangeListener<___SelteRex, QuerySnapshot>(realm, reference) {

    var account: Account? = null

    /**
     * Selects which measurement field getRealmQuery requires; null means no field filter.
     */
    var type: Int? = null
    var first = false

    override fun getRealmQuery(realm: Realm): RealmQuery<___SelteRex>? {
        val order = Sort.ASCENDING
        // Without an account there is no query, so null is returned.
        val account = account ?: return null
        val type = type
        return if (type != null) {
            // Only records that contain the measurement of the selected type
            val typeName = when (type) {
                // Codes 0 to 3 map to named fields; any other value, such as 4 or -1, falls
                // through to chestCircumference.
                0 -> "stature"
                1 -> "weight"
                2 -> "headCircumference"
                3 -> "bmi"
                else -> "chestCircumference"
            }
            // isNotNull drops records where that measurement is missing; type 1, for example,
            // keeps only records that have a weight.
            realm.where(___SelteRex::class.java)
                .equalTo("uid", account.uid)
                .equalTo("accountIndex", account.index)
                .isNotNull(typeName)
                .sort("date", order)
        } else {
            realm.where(___SelteRex::class.java)
                .equalTo("uid", account.uid)
                .equalTo("accountIndex", account.index)
                .sort("date", order)
        }
    }

    override fun onEvent(t: RealmResults<___SelteRex>, changeSet: OrderedCollectionChangeSet) {
        (delegate?.get() as? SelteRexChangeListenerDelegate)?.selteRexCacheDidChange(this, t, changeSet)
    }

    override fun onError(e: Exception) {
        e.reportError()
    }

    /**
     * Ignored while already registered. With a type, firestoreQuery is left unchanged here and
     * only the Realm query differs.
     */
    fun register(account: Account, type: Int? = null) {
        if (isRegistered) return
        if (type == null) {
            // Targets the account's growthRecords under users, narrowed to this accountIndex.
            firestoreQuery = AccountUidQuery.query(account, FirestoreProvider.getInstance().collection("users"), "growthRecords")
                    .whereEqualTo("accountIndex", account.index)
        }
        this.account = account
        this.type = type
        first = true
        super.register()
    }

    /**
     * One new unmanaged ___SelteRex per document, bound from that document.
     */
    override fun createUnmanagedCaches(from: QuerySnapshot): Set<___SelteRex> {
        return from.documents.map {
            ___SelteRex().apply { bind(it) }
        }.toSet()
    }
}

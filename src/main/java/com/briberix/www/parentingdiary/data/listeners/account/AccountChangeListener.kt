/*
 * Mirrors the accounts subcollection under a user's Firestore document into a Realm cache of
 * ___Account rows and forwards Realm change notifications to an AccountChangeListenerDelegate.
 * register must run first: it sets the Firestore query and uid, and getRealmQuery needs that uid.
 * register reads the query's wasQueried marker before registering and sets it afterwards.
 * createUnmanagedCaches turns each snapshot document into a new ___Account filled by bind.
 */
package com.briberix.www.parentingdiary.data.listeners.account

import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.cache.___Account
import com.briberix.www.parentingdiary.data.cache.assistant.wasQueried
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener
import app.util.AppHelper
import app.data.firestore.FirestoreProvider
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.lang.ref.WeakReference

class AccountChangeListener(realm: Realm, reference: WeakReference<*>?)
    : BaseChangeListener<___Account, QuerySnapshot>(realm, reference) {

    var uid: String? = null
    var first: Boolean = false

    override fun getRealmQuery(`in`: Realm): RealmQuery<___Account>? {
        // Returns null until register has assigned uid.
        val uid = this.uid ?: return null
        val query = `in`.where(___Account::class.java)
        query
                .equalTo("uid", uid)
                .sort("birthday", Sort.DESCENDING)
        return query
    }

    override fun onError(e: Exception) = AppHelper.showErrorToastDefault(e, null, 1)

    override fun onEvent(t: RealmResults<___Account>, changeSet: OrderedCollectionChangeSet) {
        delegate?.get()?.let {
            if (it is AccountChangeListenerDelegate) {
                it.accountCacheDidChange(this, t, changeSet)
            }
        }
    }

    fun register(uid: String) {
        if (isRegistered) return
        firestoreQuery = FirestoreProvider.firestore()
                .collection("users")
                .document(uid)
                .collection("accounts")
        this.uid = uid
        this.first = true
        // uid is assigned just above, so the !! cannot fail here.
        val query = getRealmQuery()!!
        val wasQueried = query.wasQueried
        // The argument is true only when this uid's Realm query has not been marked as queried
        // before.
        super.register(!wasQueried)
        if (!wasQueried) {
            query.wasQueried = true
        }
    }

    override fun createUnmanagedCaches(from: QuerySnapshot): Set<___Account> {
        return from.documents.mapNotNull { doc ->
            val account = ___Account()
            account.bind(doc)
            account
        }.toSet()
    }

}

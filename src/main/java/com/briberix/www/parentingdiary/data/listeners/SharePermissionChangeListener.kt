/*
 * Keeps permission entries for the stored uid in step with the permissionsTimestampRef Firestore
 * query and passes Realm changes, oldest timestamp first, to a delegate. register() expects remote
 * data only the first time its Realm query runs, then marks that query as queried.
 */
package com.briberix.www.parentingdiary.data.listeners

import app.sync.RealmQueryHelper
import app.util.AppHelper
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.cache.___Permission
import com.briberix.www.parentingdiary.data.cache.assistant.wasQueried
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.lang.ref.WeakReference

class SharePermissionChangeListener(realm: Realm, reference: WeakReference<*>?)
    : BaseChangeListener<___Permission, QuerySnapshot>(realm, reference) {

    /**
     * Returns null when no uid is stored. register() then returns without registering.
     */
    override fun getRealmQuery(realm: Realm): RealmQuery<___Permission>? {
        val uid = repository.store.uid ?: return null
        val query = RealmQueryHelper.createQuery(realm, realm, ___Permission::class.java)
        query.equalTo("uid", uid)
        query.sort("timestamp", Sort.ASCENDING)
        return query
    }

    var first: Boolean = false

    override fun onError(e: Exception) {
        AppHelper.showErrorToast(e, null)
    }

    /**
     * Forwarded only while the weak delegate is alive and implements
     * SharePermissionChangeListenerDelegate; otherwise the change is dropped.
     */
    override fun onEvent(t: RealmResults<___Permission>,
                         changeSet: OrderedCollectionChangeSet) {
        (delegate?.get() as? SharePermissionChangeListenerDelegate)?.
                sharePermissionCacheDidChange(this, t, changeSet)

    }

    /**
     * One unmanaged cache per document, bound from it; the base class matches these to stored rows
     * by path.
     */
    override fun createUnmanagedCaches(snapshot: QuerySnapshot): Set<___Permission> {
        val caches = ArrayList<___Permission>()
        snapshot.documents.forEach {
            val cache = ___Permission()
            cache.bind(it)
            caches.add(cache)
        }
        return caches.toSet()
    }

    override fun register() {
        if (isRegistered) {
            return
        }
        // Set on each register; the base setter throws if a document reference was set.
        firestoreQuery = repository.store.permissionsTimestampRef
        first = true
        // Without a stored uid this returns with the query set but nothing registered.
        val realmQuery = getRealmQuery() ?: return
        val wasQueried = realmQuery.wasQueried
        // For a query never run before this passes true, so an empty local result waits for
        // Firestore instead of reaching the delegate.
        super.register(!wasQueried)
        if (!wasQueried) {
            realmQuery.wasQueried = true
        }
    }
}

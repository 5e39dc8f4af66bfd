/*
 * Mirrors a Firestore query or document into Realm and reports Realm changes to subclasses.
 * register() starts an async Realm query, and its first change callback attaches the Firestore
 * snapshot listener. Each snapshot is written to Realm in an async transaction that inserts,
 * updates or deletes cached rows by path, which fires the Realm listener again and reaches the
 * subclass's onEvent. Either documentReference or firestoreQuery is set before registering, never
 * both; unregister() removes both listeners.
 */
package com.briberix.www.parentingdiary.data.listeners

import app.account.AccountRepository
import app.util.AppHelper
import logging.Logger2
import com.google.common.collect.Sets
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.briberix.www.parentingdiary.data.cache.BaseCache
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmAsyncTask
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * T must match the Firestore source that is set, because this listener is cast to
 * EventListener<QuerySnapshot> or EventListener<DocumentSnapshot> when attached.
 */
abstract class BaseChangeListener<R, T>(
        val realm: Realm,
        var delegate: WeakReference<*>?
) : OrderedRealmCollectionChangeListener<RealmResults<R>>, EventListener<T>
where R : RealmObject, R : BaseCache {

    val className: String by lazy {
        val enclosingClass = javaClass.enclosingClass
        enclosingClass?.simpleName ?: javaClass.simpleName
    }

    var realmAsyncTask: RealmAsyncTask? = null
    var listenerRegistration: ListenerRegistration? = null
    var retryJob: Job? = null
    /**
     * These two setters make the sources exclusive: assigning one while the other is non-null
     * throws IllegalStateException, but reassigning the same one is allowed.
     */
    var documentReference: DocumentReference? = null
        set(value) {
            if (firestoreQuery != null) {
                throw IllegalStateException("Already firestore query is set.")
            }
            field = value
        }
    var firestoreQuery: Query? = null
        set(value) {
            if (documentReference != null) {
                throw IllegalStateException("Already document reference is set.")
            }
            field = value
        }
    /**
     * Non-null exactly while the Realm change listener is attached; with listenerRegistration it
     * drives isRegistered and the counters.
     */
    var realmResult: RealmResults<R>? = null
    val repository: AccountRepository by lazy { AccountRepository.instance }
    var tag: Any? = null
    var metadataChanges: MetadataChanges = MetadataChanges.EXCLUDE

    /**
     * 0 after register(false) and 2 after register(true). onChange lowers it to 1 the first time
     * an invalid local cache arrives before Firestore is attached, so that skip happens once.
     */
    private var expectToExistData: Int = 0

    abstract fun getRealmQuery(realm: Realm = this.realm): RealmQuery<R>?

    open fun hasValidCache(collections: Collection<R>): Boolean = collections.isNotEmpty()

    open val isRegistered: Boolean
        get() = realmResult != null || listenerRegistration != null

    @Suppress("UNCHECKED_CAST")
    override fun onChange(t: RealmResults<R>, changeSet: OrderedCollectionChangeSet) {
        val isClosed = try {
            t.realm.isClosed
        }
        catch (e: Exception) {
            return
        }
        if (isClosed) {
            return
        }

        val state = changeSet.state

        // Example: register(true) on an empty cache. The INITIAL callback sees 2 and no Firestore
        // registration, so it sets 1, detaches the Realm listener without calling the subclass,
        // and still attaches Firestore below; the first snapshot's success step re-attaches the
        // Realm listener.
        if (expectToExistData == 2 && !hasValidCache(t)) {
            if (firestoreQuery != null || documentReference != null) {
                if (listenerRegistration == null) {
                    expectToExistData--
                    // DON'T CALL onEvent()
                    realmResult?.removeAllChangeListeners()
                    if (realmResult != null) {
                        realmResult = null
                        registeredRealmChangeCount.decrementAndGet()
                    }
                }
                else {
                    onEvent(t, changeSet)
                }
            }
            else {
                onEvent(t, changeSet)
            }
        }
        else {
            onEvent(t, changeSet)
        }

        // Firestore is attached only from the first Realm callback, so local data reaches the
        // subclass before any snapshot; an existing registration is kept.
        if (state == OrderedCollectionChangeSet.State.INITIAL) {
            if (listenerRegistration != null) {
                // ALREADY REGISTERED
            }
            else {
                firestoreQuery?.let {
                    val registration = it.addSnapshotListener(metadataChanges,
                            this as EventListener<QuerySnapshot>)
                    listenerRegistration = registration
                    registeredFirestoreSnapshotCount.incrementAndGet()
                }

                documentReference?.let {
                    val registration = it.addSnapshotListener(metadataChanges,
                            this as EventListener<DocumentSnapshot>)
                    listenerRegistration = registration
                    registeredFirestoreSnapshotCount.incrementAndGet()
                }
            }
        }
    }

    abstract fun onEvent(t: RealmResults<R>, changeSet: OrderedCollectionChangeSet)

    /**
     * A pending transaction or retry from an earlier snapshot is cancelled first, so only the
     * latest snapshot is written.
     */
    override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
        if (error != null) {
            onError(error)
        }
        else {
            realmAsyncTask?.cancel()

            retryJob?.cancel()

            if (realm.isClosed) {
                return
            }

            value!!

            // Copied to a local so the background transaction uses the value as of this snapshot.
            val expectToExistData = this.expectToExistData

            try {
                // The write runs on Realm's background thread; the success callback returns to the
                // calling thread and re-attaches the Realm listener if onChange detached it.
                realmAsyncTask = realm.executeTransactionAsync({ r ->
                    applySnapshotToRealm(this, value, expectToExistData, r)
                }, {
                    attachRealmResultListener(this)
                }, {
                    logRealmTransactionError(it)
                })
            }
            catch (e: Exception) {
                // If the transaction cannot start, the error is shown and the same snapshot is
                // retried after 500 ms on the main thread; a newer snapshot cancels that retry.
                AppHelper.showErrorToast(e, null)
                // Try again shortly on the main thread
                retryJob = GlobalScope.launch {
                    delay(500)
                    MainScope().launch {
                        onEvent(value, null)
                    }
                }
            }

        }
    }

    abstract fun onError(e: Exception)

    abstract fun createUnmanagedCaches(snapshot: T): Set<R>

    open fun register() {
        register(false)
    }

    /**
     * Does nothing if already registered, if the Realm is closed or if the subclass returns no
     * query.
     */
    fun register(expectToExist: Boolean) {
        if (isRegistered) {
            return
        }

        if (realm.isClosed) {
            return
        }

        val query = getRealmQuery() ?: return
        tag = null

        this.expectToExistData = if (expectToExist) {
            2
        }
        else {
            0
        }

        realmResult = query.findAllAsync()
        realmResult?.addChangeListener(this)
        registeredRealmChangeCount.incrementAndGet()
    }

    /**
     * Each counter drops only when its handle was non-null, so a second call leaves the counters
     * unchanged.
     */
    open fun unregister() {
        listenerRegistration?.remove()
        if (listenerRegistration != null) {
            listenerRegistration = null
            registeredFirestoreSnapshotCount.decrementAndGet()
        }

        realmResult?.removeAllChangeListeners()
        if (realmResult != null) {
            realmResult = null
            registeredRealmChangeCount.decrementAndGet()
        }
    }

    /**
     * Subclass hooks that can veto single writes; existingCache is null for a new row.
     */
    open fun cacheWillCopyToRealmOrUpdate(newCache: R, existingCache: R? = null): Boolean = true

    open fun cacheWillDelete(cache: R): Boolean = true

    companion object {
        val registeredFirestoreSnapshotCount = AtomicInteger(0)
        val registeredRealmChangeCount = AtomicInteger(0)

        /**
         * Remote and local caches are combined and grouped by path: a managed and an unmanaged
         * entry mean an update, a lone unmanaged entry is inserted, and a lone managed entry is
         * deleted since the snapshot lacks it. Example: snapshot paths a, b and Realm paths b, c
         * give insert a, update b, delete c, each subject to the hooks.
         */
        private fun <R, T> applySnapshotToRealm(listener: BaseChangeListener<R, T>, snapshot: T,
                                                expectToExistData: Int, realm: Realm)
        where R : RealmObject, R : BaseCache {
            val startTime = Date().time
            val query = listener.getRealmQuery(realm) ?: return
            val newCaches = listener.createUnmanagedCaches(snapshot) ?: return

            val realmCaches = query.findAll().toSet()
            // When remote data is expected but the snapshot is invalid, empty by default, the
            // write thread pauses 1.2 s before applying it.
            if (expectToExistData > 0 && !listener.hasValidCache(newCaches)) {
                try {
                    Logger2.log("## Sleep")
                    Thread.sleep(1200)
                    Logger2.log("## Awake")
                }
                catch (e: Exception) {
                    throw e
                }
            }
            Sets.union(newCaches, realmCaches).
                    groupBy { it.path }.values.forEach { list ->
                when (list.size) {
                    // A pair with no managed member, such as two snapshot entries sharing a path,
                    // is skipped.
                    2 -> {
                        val toBeManaged = list.firstOrNull {
                            !it.isManaged
                        }
                        if (toBeManaged == null) {
                        }
                        else {
                            val originManaged = list.firstOrNull {
                                it.isManaged
                            }
                            if (originManaged == null
                                    || !listener.cacheWillCopyToRealmOrUpdate(
                                            toBeManaged, originManaged)) {
                            }
                            else {
                                realm.copyToRealmOrUpdate(toBeManaged)
                            }
                        }
                    }
                    else -> {
                        val cache1 = list[0]
                        if (cache1.isManaged) {
                            if (listener.cacheWillDelete(cache1)) {
                                cache1.deleteFromRealm()
                            }
                        }
                        else {
                            if (listener.cacheWillCopyToRealmOrUpdate(cache1)) {
                                realm.copyToRealmOrUpdate(cache1)
                            }
                        }
                    }
                }
            }
        }

        // The snapshot write and its success step, under the names the transaction callbacks
        // call them by.
        @JvmStatic
        fun <R, T> runTransaction(listener: BaseChangeListener<R, T>, snapshot: T, expectToExistData: Int, realm: Realm)
        where R : RealmObject, R : BaseCache = applySnapshotToRealm(listener, snapshot, expectToExistData, realm)

        @JvmStatic
        fun <R, T> onTransactionSuccess(listener: BaseChangeListener<R, T>)
        where R : RealmObject, R : BaseCache = attachRealmResultListener(listener)

        private fun logRealmTransactionError(it: Throwable) {
            Logger2.logError(it)
        }

        /**
         * Acts only when Firestore is attached but the Realm listener is not, which is the state
         * onChange leaves after skipping an invalid cache.
         */
        private fun <R, T> attachRealmResultListener(listener: BaseChangeListener<R, T>)
        where R : RealmObject, R : BaseCache {
            if (listener.listenerRegistration != null && listener.realmResult == null) {
                val query = listener.getRealmQuery() ?: return
                listener.realmResult = query.findAllAsync()
                listener.realmResult?.addChangeListener(listener)
                registeredRealmChangeCount.incrementAndGet()
            }
        }

    }
}

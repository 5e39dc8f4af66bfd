/*
 * Keeps a single ___Story, selected by storyId, in step between its Firestore document and the
 * Realm cache by providing the hooks that BaseChangeListener overrides. register(storyId) points
 * the base class at the story document and resets the listener state. createUnmanagedCaches turns
 * each document snapshot into at most one unmanaged ___Story. getRealmQuery selects the cached row
 * by uid and path prefix. Before a cached story is replaced or deleted, its pictures, resolution
 * map and blind pictures lists are removed from Realm. Realm changes arrive in onEvent and are
 * passed on only if the weakly held delegate implements PrilaRexChangeListenerDelegate.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import app.util.AppHelper;
import app.util.AppUtils;

import io.realm.Case;
import kotlin.collections.SetsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.cache.___Story;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.data.firestore2.ChatRepository;
import app.sync.RealmQueryHelper;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexChangeListener extends BaseChangeListener<___Story, DocumentSnapshot> {
    /**
     * Set by register and read by getRealmQuery; while it is null, getRealmQuery returns null
     * instead of a query.
     */
    private String storyId;
    /**
     * Holds the last snapshot given to createUnmanagedCaches; register resets it to null.
     */
    private DocumentSnapshot snapshot;
    private boolean first;

    public PrilaRexChangeListener(Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
    }

    @Override
    public Set<___Story> createUnmanagedCaches(DocumentSnapshot from) {
        Set caches;
        Intrinsics.checkNotNullParameter(from, "from");
        // Stored before the existence check, so a snapshot of a missing document is kept as well.
        this.snapshot = from;
        if (from.exists()) {
            ___Story story = new ___Story();
            story.bind(from);
            caches = AppUtils.singletonSet(story);
        } else {
            // For a missing document, a snapshot served from the local cache gives null, while a
            // snapshot not from cache gives an empty set. Example: a deleted story first reported
            // from cache returns null, and the later server snapshot returns an empty set.
            caches = from.getMetadata().isFromCache() ? null : SetsKt.emptySet();
        }

        return caches;
    }

    @Override
    public RealmQuery<___Story> getRealmQuery(Realm in) {
        Intrinsics.checkNotNullParameter(in, "in");
        String storyId = this.storyId;
        if (storyId == null) {
            return null;
        } else {
            // The filter matches the story whose uid equals storyId exactly (case-sensitive) and
            // whose path starts with the prefix from ChatRepository.getPath, so rows with the same
            // uid under another path prefix are left out.
            RealmQuery query = RealmQueryHelper.createQuery(in, in, ___Story.class);
            query.realm.checkIfValid();
            query.equalTo("uid", storyId, Case.SENSITIVE);
            query.beginsWith("path", ChatRepository.getPath(this.getRepository().getFirestore(), null, 1));
            return query;
        }
    }

    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___Story newCache, ___Story story) {
        Intrinsics.checkNotNullParameter(newCache, "newCache");
        // story is the row already cached and is null when nothing is cached yet. When it exists,
        // each of its three lists is deleted from Realm so the old list entries do not stay behind
        // once newCache replaces it. The method returns true in every case.
        RealmList list = story != null ? story.getPictures() : null;
        if (list != null) {
            list.deleteAllFromRealm();
        }

        list = story != null ? story.getResolutionMap() : null;
        if (list != null) {
            list.deleteAllFromRealm();
        }

        list = story != null ? story.getBlindPictures() : null;
        if (list != null) {
            list.deleteAllFromRealm();
        }

        return true;
    }

    @Override
    public boolean cacheWillDelete(___Story cache) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        // Unlike the update hook, cache is non-null here, so all three lists are emptied directly
        // before the method returns true.
        cache.getPictures().deleteAllFromRealm();
        cache.getResolutionMap().deleteAllFromRealm();
        cache.getBlindPictures().deleteAllFromRealm();
        return true;
    }

    @Override
    public void onEvent(RealmResults<___Story> results, OrderedCollectionChangeSet changeSet) {
        Object delegateObject = null;
        Intrinsics.checkNotNullParameter(results, "t");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        WeakReference reference = this.getDelegate();
        if (reference != null) {
            delegateObject = reference.get();
        }
        // The base class stores the delegate untyped, so it is cast only when it implements
        // PrilaRexChangeListenerDelegate; any other object, or a collected one, means the change
        // is dropped.
        PrilaRexChangeListenerDelegate delegate = (PrilaRexChangeListenerDelegate)(delegateObject instanceof PrilaRexChangeListenerDelegate ? delegateObject : null);
        if (delegate != null) {
            delegate.prilaRexCacheDidChange(this, results, changeSet);
        }

    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final void register(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        // A call made while registered is ignored, so an active listener keeps its original
        // storyId.
        if (this.isRegistered()) {
            return;
        }
        // getStoryQuery supplies the document reference. storyId must be assigned before the base
        // class register(true) call, because getRealmQuery reads it.
        this.setDocumentReference(this.getRepository().getFirestore().getStoryQuery(storyId));
        this.storyId = storyId;
        this.first = true;
        // Clearing the snapshot keeps the previous registration's document from being read until a
        // new one arrives.
        this.snapshot = null;
        super.register(true);
    }

    public final String getStoryId() {
        return this.storyId;
    }

    public final void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public final DocumentSnapshot getSnapshot() {
        return this.snapshot;
    }

    public final void setSnapshot(DocumentSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }
}

/*
 * Keeps the replies of one story, loaded through a Firestore query, in step with ___Reply rows in
 * Realm by providing the BaseChangeListener hooks. register(storyId) sets the replies query,
 * stores storyId and resets first. createUnmanagedCaches turns every returned document into an
 * unmanaged ___Reply. getRealmQuery selects the cached replies by uid and path prefix, oldest
 * first. Realm changes reach onEvent and are passed on only when the weakly held delegate
 * implements PrilaRexReplyChangeListenerDelegate.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import app.util.AppHelper;

import io.realm.Case;
import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___Reply;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import app.sync.RealmQueryHelper;
import app.data.firestore2.ChatRepository;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PrilaRexReplyChangeListener extends BaseChangeListener<___Reply, QuerySnapshot> {
    /**
     * Set by register and read by getRealmQuery; while it is null, no Realm query is built.
     */
    private String storyId;
    private boolean first;

    public PrilaRexReplyChangeListener(Realm realm, WeakReference<?> weakReference) {
        super(realm, weakReference);
    }

    public final void register(String storyId) {
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        if (this.isRegistered()) {
            return;
        }
        // The query comes from getRepliesQuery, and storyId is stored in the next step, before
        // super.register() starts the listener.
        this.setFirestoreQuery(this.getRepository().getFirestore().getRepliesQuery(storyId));
        this.storyId = storyId;
        this.first = true;
        super.register();
    }

    @Override
    public Set<___Reply> createUnmanagedCaches(QuerySnapshot from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // Every document in the query snapshot becomes one unmanaged ___Reply bound from it; an
        // empty snapshot gives an empty set.
        Iterable documents = from.getDocuments();
        Collection replies = new ArrayList();
        Iterator iterator = documents.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            DocumentSnapshot it = (DocumentSnapshot)element;
            ___Reply item = new ___Reply();
            Intrinsics.checkNotNullExpressionValue(it, "it");
            item.bind(it);
            replies.add(item);
        }

        // toSet keeps the order the documents arrived in but merges entries that are equal under
        // ___Reply's equals. For example, three documents give at most three replies.
        return CollectionsKt.toSet((Iterable)replies);
    }

    @Override
    public RealmQuery<___Reply> getRealmQuery(Realm in) {
        Intrinsics.checkNotNullParameter(in, "in");
        String storyId = this.storyId;
        // Without a storyId there is no way to filter, so null is returned.
        if (storyId == null) {
            return null;
        } else {
            // The filter keeps rows whose uid equals storyId exactly (case-sensitive) and whose
            // path starts with the ChatRepository.getPath prefix, then sorts them by timestamp in
            // ascending order so the oldest reply comes first.
            RealmQuery query = RealmQueryHelper.createQuery(in, in, ___Reply.class);
            query.realm.checkIfValid();
            query.equalTo("uid", storyId, Case.SENSITIVE);
            query.beginsWith("path", ChatRepository.getPath(this.getRepository().getFirestore(), null, 1));
            query.sort("timestamp", Sort.ASCENDING);
            return query;
        }
    }

    @Override
    public void onEvent(RealmResults<___Reply> results, OrderedCollectionChangeSet changeSet) {
        Object delegateObject = null;
        Intrinsics.checkNotNullParameter(results, "t");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        WeakReference reference = this.getDelegate();
        if (reference != null) {
            delegateObject = reference.get();
        }

        // The delegate is stored untyped, so it is cast only when it implements
        // PrilaRexReplyChangeListenerDelegate; any other object, or a collected one, means the
        // change is dropped.
        PrilaRexReplyChangeListenerDelegate delegate = (PrilaRexReplyChangeListenerDelegate)(delegateObject instanceof PrilaRexReplyChangeListenerDelegate ? delegateObject : null);
        if (delegate != null) {
            delegate.prilaRexReplyCacheDidChange(this, results, changeSet);
        }

    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final String getStoryId() {
        return this.storyId;
    }

    public final void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }
}

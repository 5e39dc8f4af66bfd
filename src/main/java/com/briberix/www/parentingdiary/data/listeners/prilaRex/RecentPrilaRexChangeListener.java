/*
 * Keeps the recent-stories Firestore query in step with ___RecentStory rows in Realm by providing
 * the BaseChangeListener hooks, and reports changes to a weakly held delegate. register() sets the
 * query from getRecentStoriesQuery and resets first; a call made while registered is ignored.
 * createUnmanagedCaches binds every returned document into an unmanaged ___RecentStory.
 * getRealmQuery reads back at most ten cached stories that have a message, newest first. onEvent
 * passes changes on only when the delegate implements RecentPrilaRexChangeListenerDelegate.
 */
package com.briberix.www.parentingdiary.data.listeners.prilaRex;

import app.util.AppHelper;

import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___RecentStory;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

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

import app.data.firestore2.ChatRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RecentPrilaRexChangeListener extends BaseChangeListener<___RecentStory, QuerySnapshot> {
    private boolean first;

    public RecentPrilaRexChangeListener(Realm realm, WeakReference<?> weakReference) {
        super(realm, weakReference);
    }

    @Override
    public void register() {
        if (this.isRegistered()) {
            return;
        }
        // Unlike the other listeners here, this one takes no id: a single query covers all recent
        // stories.
        this.setFirestoreQuery(this.getRepository().getFirestore().getRecentStoriesQuery());
        this.first = true;
        super.register();
    }

    @Override
    public Set<___RecentStory> createUnmanagedCaches(QuerySnapshot from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // Every document becomes one ___RecentStory; the resulting set merges entries that are
        // equal under ___RecentStory's equals, and an empty snapshot gives an empty set.
        Iterable documents = from.getDocuments();
        Collection stories = new ArrayList();
        Iterator iterator = documents.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            DocumentSnapshot it = (DocumentSnapshot)element;
            ___RecentStory item = new ___RecentStory();
            Intrinsics.checkNotNullExpressionValue(it, "it");
            item.bind(it);
            stories.add(item);
        }

        return CollectionsKt.toSet((Iterable)stories);
    }

    @Override
    public RealmQuery<___RecentStory> getRealmQuery(Realm in) {
        Intrinsics.checkNotNullParameter(in, "in");
        // checkIfValid throws if the Realm is closed or used on the wrong thread, so that failure
        // shows up before the query is built.
        in.checkIfValid();
        RealmQuery query = new RealmQuery(in, ___RecentStory.class);
        // The filter keeps rows under the ChatRepository.getPath prefix whose message is not
        // empty, sorts them newest first and caps the result at 10. For example, with 15 matching
        // rows, the 10 with the latest timestamps are returned.
        query.beginsWith("path", ChatRepository.getPath(this.getRepository().getFirestore(), null, 1));
        query.sort("timestamp", Sort.DESCENDING);
        query.isNotEmpty("message");
        query.limit(10L);
        return query;
    }

    @Override
    public void onEvent(RealmResults<___RecentStory> results, OrderedCollectionChangeSet changeSet) {
        Object delegateObject = null;
        Intrinsics.checkNotNullParameter(results, "t");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        WeakReference reference = this.getDelegate();
        if (reference != null) {
            delegateObject = reference.get();
        }

        // The delegate is stored untyped, so it is cast only when it implements
        // RecentPrilaRexChangeListenerDelegate; otherwise the change is dropped.
        RecentPrilaRexChangeListenerDelegate delegate = (RecentPrilaRexChangeListenerDelegate)(delegateObject instanceof RecentPrilaRexChangeListenerDelegate ? delegateObject : null);
        if (delegate != null) {
            delegate.recentPrilaRexCacheDidChange(this, results, changeSet);
        }

    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Errors are not forwarded to the delegate; they only produce a default error toast.
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }
}

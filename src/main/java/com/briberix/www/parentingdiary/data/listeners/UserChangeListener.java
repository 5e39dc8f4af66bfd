/*
 * Mirrors the user document from the repository store into a Realm ___User cache and reports cache
 * changes to a weakly held UserChangeListenerDelegate. register points the listener at that
 * document before the base registration runs. Each snapshot becomes one unmanaged ___User, and the
 * Realm query finds the cached row by uid. The cache hooks delete a user's permission list from
 * Realm before that user is replaced or removed. Errors appear as a default error toast.
 */
package com.briberix.www.parentingdiary.data.listeners;

import app.sync.RealmQueryHelper;

import app.util.AppHelper;
import app.util.AppUtils;

import app.util2.MiscUtilsKt;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.briberix.www.parentingdiary.data.cache.___PermissionInUser;
import com.briberix.www.parentingdiary.data.cache.___User;

import io.realm.Case;
import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class UserChangeListener extends BaseChangeListener<___User, DocumentSnapshot> {
    /**
     * Set to true by each register call.
     */
    private boolean first;

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    @Override
    public RealmQuery<___User> getRealmQuery(Realm in) {
        Intrinsics.checkNotNullParameter(in, "in");
        DocumentReference reference = this.getDocumentReference();
        if (reference != null) {
            String uid = MiscUtilsKt.rootDocumentId(reference);
            RealmQuery<___User> query = RealmQueryHelper.createQuery(in, in, ___User.class);
            query.realm.checkIfValid();
            query.equalTo("uid", uid, Case.SENSITIVE);
            return query;
        } else {
            return null;
        }
    }

    @Override
    public void onEvent(RealmResults<___User> t, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // When the delegate is absent, already collected or not a UserChangeListenerDelegate, the
        // event is dropped without a callback.
        WeakReference delegate = this.getDelegate();
        Object target;
        if (delegate != null) {
            target = delegate.get();
        } else {
            target = null;
        }

        UserChangeListenerDelegate listenerDelegate;
        resolve:
        {
            Object value = target;
            listenerDelegate = null;
            if (value instanceof UserChangeListenerDelegate) {
                listenerDelegate = (UserChangeListenerDelegate) value;
                if (listenerDelegate != null) {
                    break resolve;
                }
            }

            listenerDelegate = null;
        }

        if (listenerDelegate != null) {
            listenerDelegate.userCacheDidChange(this, t, changeSet);
        }

    }

    @Override
    public boolean cacheWillCopyToRealmOrUpdate(___User newCache, ___User user) {
        Intrinsics.checkNotNullParameter(newCache, "newCache");
        if (user != null) {
            RealmList<___PermissionInUser> permissions = user.getPermissions();
            if (permissions != null) {
                permissions.deleteAllFromRealm();
            }
        }

        return true;
    }

    @Override
    public boolean cacheWillDelete(___User cache) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        cache.getPermissions().deleteAllFromRealm();
        return true;
    }

    @Override
    public Set<___User> createUnmanagedCaches(DocumentSnapshot from) {
        Intrinsics.checkNotNullParameter(from, "from");
        if (!from.exists()) {
            return (Set) null;
        } else {
            ___User user = new ___User();
            user.bind(from);
            return AppUtils.singletonSet(user);
        }
    }

    @Override
    public void register() {
        if (!this.isRegistered()) {
            this.setDocumentReference(this.getRepository().getStore().getUserDocumentRef());
            this.first = true;
            super.register();
        }

    }

    public UserChangeListener(Realm realm, WeakReference<?> delegate) {
        super(realm, delegate);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppHelper.showErrorToastDefault(e, null, 1);
    }

}

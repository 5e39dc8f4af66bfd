/*
 * Watches the accounts subcollection of one user in Firestore, ordered by birthday with the newest
 * first, and passes each query snapshot to a delegate held through a weak reference. register(uid)
 * builds the query, resets the cached accounts list and the first flag, stores the uid and then
 * calls the base class register. A call made while already registered is ignored. Snapshots go
 * through onEvent straight to the delegate, and errors only show the default error toast.
 */
package com.briberix.www.parentingdiary.data.listeners.account.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.data.firestore2.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSnapshotListener extends BaseQuerySnapshotListener {
    /**
     * Weak, so this listener never keeps the delegate alive; once the delegate is collected or the
     * field is null, snapshots are dropped without notice.
     */
    private WeakReference<AccountSnapshotListenerDelegate> delegate;
    private boolean first;
    private ArrayList<Account> accounts;
    private String uid;

    public AccountSnapshotListener() {
        this.accounts = new ArrayList();
    }

    public final void register(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        // Ignoring the call while registered means an active listener is never re-pointed at
        // another uid; to switch users, the current registration must end first.
        if (this.isRegistered()) {
            return;
        }

        UserRepository collections = this.getRepository().getCollectionName();
        // The query path is users/{uid}/accounts, sorted on the birthday field in descending
        // order, and it is set before super.register() runs at the end of this method.
        this.setQuery(collections.getFirestore().collection("users").document(uid).collection("accounts").orderBy("birthday", Query.Direction.DESCENDING));
        // Clearing the list and setting first back to true give every registration a fresh start,
        // so accounts from an earlier uid are not carried over.
        this.accounts.clear();
        this.uid = uid;
        this.first = true;
        super.register();
    }

    @Override
    public void onEvent(QuerySnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        WeakReference<AccountSnapshotListenerDelegate> delegate = this.delegate;
        if (delegate != null) {
            // Both a null reference and a collected delegate fall through, and the snapshot is
            // simply not delivered.
            AccountSnapshotListenerDelegate typedDelegate = (AccountSnapshotListenerDelegate)delegate.get();
            if (typedDelegate != null) {
            typedDelegate.accountSnapshotDidListen(this, snapshot);
            return;
        }
        }

    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Errors are not forwarded to the delegate; they only produce a default error toast.
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final ArrayList<Account> getAccounts() {
        return this.accounts;
    }

    public final void setAccounts(ArrayList<Account> accounts) {
        Intrinsics.checkNotNullParameter(accounts, "<set-?>");
        this.accounts = accounts;
    }

    public final WeakReference<AccountSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<AccountSnapshotListenerDelegate> delegate) {
        this.delegate = delegate;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}

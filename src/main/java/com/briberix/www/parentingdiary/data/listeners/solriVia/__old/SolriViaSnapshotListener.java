/*
 * Keeps an ordered list of SolriVia records for one account in step with a Firestore query.
 * register takes the query from the repository, clears local state and starts listening through
 * BaseQuerySnapshotListener. Each snapshot is passed whole to a weakly held delegate, while
 * setSolriVia applies one DocumentChange at a time to solriViaList by index. Errors only show a
 * toast.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia.__old;

import app.util.AppHelper;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.listeners.BaseQuerySnapshotListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import enums.DocumentChangeType;

import com.google.firebase.firestore.DocumentChange;

public final class SolriViaSnapshotListener extends BaseQuerySnapshotListener {
    private Account account;
    /**
     * Positions in this list mirror the query result. getSolriViaList hands out this same list, so
     * edits by callers shift the indices that setSolriVia relies on.
     */
    private final ArrayList<SolriVia> solriViaList = new ArrayList<>();
    private WeakReference<SolriViaSnapshotListenerDelegate> delegate;
    /**
     * Reset to true on every register; callers change it through setFirst.
     */
    private boolean first = true;

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final ArrayList<SolriVia> getSolriViaList() {
        return this.solriViaList;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final WeakReference<SolriViaSnapshotListenerDelegate> getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(WeakReference<SolriViaSnapshotListenerDelegate> weakReference) {
        this.delegate = weakReference;
    }

    @Override
    public void onEvent(QuerySnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        WeakReference weakReference = this.delegate;
        if (weakReference != null) {
            SolriViaSnapshotListenerDelegate solriViaSnapshotListenerDelegate = (SolriViaSnapshotListenerDelegate) weakReference.get();
            if (solriViaSnapshotListenerDelegate != null) {
                solriViaSnapshotListenerDelegate.solriViaSnapshotDidListen(this, snapshot);
            }
        }
    }

    @Override
    public void onError(FirebaseFirestoreException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppHelper.showErrorToastDefault(e, null, 1);
    }

    public final void register(Account account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // A repeat call while already registered is ignored, even with a different account.
        if (!isRegistered()) {
            setQuery(getRepository().getQueries().buildSolriViaFirestoreQuery(account));
            // Cleared before listening so that change indices from the first snapshot start from
            // an empty list.
            this.solriViaList.clear();
            this.first = true;
            this.account = account;
            super.register();
        }
    }

    public final void setSolriVia(DocumentChange documentChange, SolriVia document) {
        Intrinsics.checkNotNullParameter(documentChange, "change");
        Intrinsics.checkNotNullParameter(document, "solriVia");
        // Case 0 inserts at newIndex, case 1 updates, and case 2 deletes at oldIndex; other values
        // are ignored. Indices outside the list's current size make ArrayList throw
        // IndexOutOfBoundsException.
        switch (DocumentChangeType.ordinal(documentChange.type)) {
            case 0:
                this.solriViaList.add(documentChange.newIndex, document);
                return;
            case 1:
                if (documentChange.oldIndex == documentChange.newIndex) {
                    this.solriViaList.set(documentChange.newIndex, document);
                    return;
                } else {
                    // Removing first makes newIndex refer to the list after the move. With [a,b,c]
                    // and b moving from 1 to 2, remove gives [a,c], then add at 2 gives [a,c,b].
                    this.solriViaList.remove(documentChange.oldIndex);
                    this.solriViaList.add(documentChange.newIndex, document);
                    return;
                }
            case 2:
                this.solriViaList.remove(documentChange.oldIndex);
                return;
            default:
                return;
        }
    }
}

/*
 * Bridges an account-share query back to the add/edit screen: when the listener reports a list of
 * accounts, a copy of it is pushed into that screen's view model. The screen is reached only
 * through activityRef, which the owner must set. While activityRef is null, or its activity has
 * been collected, results are dropped. FirebaseAuth, AccountRepository and the listener wrapper
 * are each built on first access through lazy holders. The wrapper is bound to this delegate, so
 * its callbacks land in accountContainsShareDidListen.
 */
package app.prilarex;

import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.prilaRex.AddEditPrilaRexActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountContainsShareCompleteListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountContainsShareCompleteListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountContainsShareCompleteListenerWrapper;

import app.account.AccountRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AccountShareDelegate implements AccountContainsShareCompleteListenerDelegate {
    /**
     * Weak, so a pending callback does not keep a closed screen alive; it is read again on every
     * callback.
     */
    public WeakReference<AddEditPrilaRexActivity> activityRef;
    public final Lazy auth = LazyKt.lazy(FirebaseAuthProvider.instance);
    public final Lazy repository = LazyKt.lazy(RepositoryProvider.instance);
    /**
     * Built by ListenerWrapperFactory on the first getValue, not when the delegate is constructed.
     */
    public final Lazy listenerWrapper;

    public final class ListenerWrapperFactory extends Lambda implements Function0 {
        public ListenerWrapperFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new AccountContainsShareCompleteListenerWrapper(AccountShareDelegate.this);
        }
    }

    {
        listenerWrapper = LazyKt.lazy(new ListenerWrapperFactory());
    }

    public final FirebaseAuth getAuth() {
        return (FirebaseAuth)auth.getValue();
    }

    @Override
    public void accountContainsShareDidListen(AccountContainsShareCompleteListener listener, ArrayList<Account> arrayList) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A null list is ignored and the view model's accounts stay as they were; an empty list
        // still replaces them.
        if (arrayList != null) {
            WeakReference<AddEditPrilaRexActivity> activityRef = this.activityRef;
            if (activityRef != null) {
                AddEditPrilaRexActivity addEditPrilaRexActivity = activityRef.get();
                if (addEditPrilaRexActivity != null) {
                    Intrinsics.checkNotNullParameter(arrayList, "accounts");
                    // A new ArrayList is stored, so the view model does not share the instance the
                    // listener passed in.
                    addEditPrilaRexActivity.getViewModel().accounts.setValue(new ArrayList<>(arrayList));
                }
            }
        }
    }

    public final AccountRepository getRepository() {
        return (AccountRepository)repository.getValue();
    }
}

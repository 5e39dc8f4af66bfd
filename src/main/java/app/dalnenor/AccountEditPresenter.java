/*
 * Holds the state that the edit screen's helpers share: a weak link to the activity, the
 * registration of the account document listener, and the account repository instance.
 */
package app.dalnenor;

import com.briberix.www.parentingdiary.dalneNor.DalneNorActivity;

import app.account.AccountRepository;

import java.lang.ref.WeakReference;

import com.google.firebase.firestore.ListenerRegistration;

public final class AccountEditPresenter {

    public WeakReference<DalneNorActivity> activityRef;

    public ListenerRegistration registration;

    public final AccountRepository repository = AccountRepository.Companion.getInstance();
}

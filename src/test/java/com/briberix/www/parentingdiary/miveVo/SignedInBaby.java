package com.briberix.www.parentingdiary.miveVo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;

import app.account.AccountCreator;
import app.account.AccountIndexTransaction;
import app.account.AccountRepository;
import app.auth2.DateChangeListener;
import app.data.firestore.FirestoreProvider;
import app.data.firestore2.UserRepository;
import app.dispatch2.AccountObserver;
import app.dispatch2.ActionDispatcher;
import app.tasks.BranchingCallback;
import tasks2.TaskContinuation;

/** A signed-in user with one baby, saved through the app's own user and account-creation chain. */
public final class SignedInBaby {

    private SignedInBaby() {
    }

    public static Account create() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("mom@example.com", "secret123");
        idle();
        String uid = FirebaseAuth.getInstance().getUid();
        UserRepository.getInstance().getMergeUserTask();
        idle();
        // The chain DalneNorActivity's AccountSaveCoroutine runs for a new baby without a picture.
        AccountRepository repository = AccountRepository.Companion.getInstance();
        Task<?> task = FirestoreProvider.holder.getFirestore()
                .runTransaction(new AccountIndexTransaction(repository, uid))
                .continueWithTask(new BranchingCallback(null, repository, uid))
                .continueWithTask(new AccountCreator(uid, "Mina", new DateTime().minusMonths(3).toDate(), 1, 0))
                .continueWithTask(new ActionDispatcher(repository))
                .continueWithTask(new androidx.fragment.app.w0_2(repository))
                .continueWithTask(new AccountObserver(repository))
                .continueWithTask(new TaskContinuation(repository, uid))
                .continueWithTask(new DateChangeListener(uid));
        idle();
        if (task.getException() != null) {
            throw new AssertionError("saving the baby failed", task.getException());
        }
        Task<com.google.firebase.firestore.QuerySnapshot> saved = com.google.firebase.firestore.FirebaseFirestore
                .getInstance().collection("users").document(uid).collection("accounts").get();
        idle();
        // What MainSyncController stores when the user's own baby is selected: full permissions.
        app.prefs.SelectedUidPrefs.savePermissions(app.locale.SelectedUidHolder.INSTANCE, uid, null);
        return saved.getResult().toObjects(Account.class).get(0);
    }

    /** The intent MainActivity.onItemSelected builds for a dashboard card of this type. */
    public static Intent cardIntent(Class<? extends Activity> type, Account account) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                new ArrayList<>(Collections.singletonList(account)));
        intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account);
        return intent;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** The documents of users/{uid}/{collection}. */
    public static java.util.List<com.google.firebase.firestore.DocumentSnapshot> documents(Account account, String collection) {
        Task<com.google.firebase.firestore.QuerySnapshot> task = com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("users").document(account.getUid()).collection(collection).get();
        idle();
        return task.getResult().getDocuments();
    }

    /** All texts the view tree shows, one per line. */
    public static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return "";
        }
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.briberix.www.parentingdiary.immunization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import androidx.fragment.app.w0_2;
import app.account.AccountCreator;
import app.account.AccountIndexTransaction;
import app.account.AccountRepository;
import app.auth2.DateChangeListener;
import app.data.firestore.FirestoreProvider;
import app.data.firestore2.UserRepository;
import app.dispatch2.AccountObserver;
import app.dispatch2.ActionDispatcher;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import app.tasks.BranchingCallback;
import tasks2.TaskContinuation;

/** A signed-in user with one baby, saved through the chain DalneNorActivity's AccountSaveCoroutine runs. */
public final class SignedInBaby {

    private SignedInBaby() {
    }

    public static Account create(DateTime birthday) {
        forgetCachedApplication();
        // The Auth stand-in lives for the whole test run, so each test signs up its own user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("mom" + System.nanoTime() + "@example.com", "secret123");
        idle();
        String uid = FirebaseAuth.getInstance().getUid();
        UserRepository.getInstance().getMergeUserTask();
        idle();
        AccountRepository repository = AccountRepository.Companion.getInstance();
        Task<?> task = FirestoreProvider.holder.getFirestore()
                .runTransaction(new AccountIndexTransaction(repository, uid))
                .continueWithTask(new BranchingCallback(null, repository, uid))
                .continueWithTask(new AccountCreator(uid, "Mina", birthday.toDate(), 1, 0))
                .continueWithTask(new ActionDispatcher(repository))
                .continueWithTask(new w0_2(repository))
                .continueWithTask(new AccountObserver(repository))
                .continueWithTask(new TaskContinuation(repository, uid))
                .continueWithTask(new DateChangeListener(uid));
        idle();
        if (task.getException() != null) {
            throw new AssertionError("saving the baby failed", task.getException());
        }
        // What MainActivity's MainSyncController stores on start for the user's own babies.
        SelectedUidPrefs.savePermissions(SelectedUidHolder.INSTANCE, uid, null);
        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance()
                .collection("users").document(uid).collection("accounts").get();
        idle();
        return saved.getResult().toObjects(Account.class).get(0);
    }

    /**
     * app.util2.MiscUtilsKt caches the Application of the process on first use; Robolectric makes a new one for
     * every test, so the cache of an earlier test is dropped.
     */
    public static void forgetCachedApplication() {
        try {
            java.lang.reflect.Field cached = app.util2.MiscUtilsKt.class.getDeclaredField("cachedCurrentApp");
            cached.setAccessible(true);
            cached.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent MainActivity.onItemSelected builds for a dashboard card that takes the baby. */
    public static Intent cardIntent(Class<? extends Activity> type, Account account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

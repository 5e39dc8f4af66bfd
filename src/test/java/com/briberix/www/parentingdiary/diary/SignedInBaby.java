package com.briberix.www.parentingdiary.diary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import app.account.AccountCreator;
import app.account.AccountIndexTransaction;
import app.account.AccountRepository;
import app.auth2.DateChangeListener;
import app.data.firestore.FirestoreProvider;
import app.dispatch2.AccountObserver;
import app.dispatch2.ActionDispatcher;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import app.tasks.BranchingCallback;
import tasks2.TaskContinuation;

/** A signed-in user with one baby, written through the chain DalneNorActivity runs for a new baby. */
public final class SignedInBaby {

    private SignedInBaby() {
    }

    public static Account create() {
        // A new user each time: the stand-ins keep their data for the whole test run.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "mom" + java.util.UUID.randomUUID() + "@example.com", "secret123");
        idle();
        String uid = FirebaseAuth.getInstance().getUid();
        // The users/{uid} document the app merges after signing in.
        app.data.firestore2.UserRepository.getInstance().getMergeUserTask();
        idle();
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
        // What MainActivity stores when the user's own babies are selected.
        SelectedUidPrefs.savePermissions(SelectedUidHolder.INSTANCE, uid, null);
        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance()
                .collection("users").document(uid).collection("accounts").get();
        idle();
        return saved.getResult().toObjects(Account.class).get(0);
    }

    /** The intent MainActivity builds when its dashboard card for this screen is clicked. */
    public static Intent cardIntent(Class<? extends Activity> type, Account account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNTS",
                new ArrayList<>(Collections.singletonList(account)));
        intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread, and the next frames (list layouts) too. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    public static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName())
                .append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    /** The first visible view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

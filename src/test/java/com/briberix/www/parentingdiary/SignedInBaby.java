/*
 * Sets up a signed-in user with a baby for the tests, either straight through Firebase and the
 * app's repositories or through the launcher's e-mail registration screens. It then reads the
 * saved Account back from Firestore. The save is a fixed chain of continuations, each given the
 * previous task, which idle drives forward on the main looper. The cached Application is cleared
 * before each setup, because every test gets a new one. The view-tree helpers search, dump and
 * collect text for assertions and failure messages.
 */
package com.briberix.www.parentingdiary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.auth.AuthRegisterFromEmailActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;

import app.account.AccountCreator;
import app.account.AccountIndexTransaction;
import app.account.AccountRepository;
import app.auth2.DateChangeListener;
import app.dashboard.MainItem;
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

    public static Account create() {
        // The default birthday is three months before now.
        return create(new DateTime().minusMonths(3));
    }

    public static Account create(DateTime birthday) {
        // Cleared before any app code runs in this test, so nothing picks up an earlier test's
        // Application.
        forgetCachedApplication();
        // The Auth stand-in lives for the whole test run, so each test signs up its own user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "mom" + java.util.UUID.randomUUID() + "@example.com", "secret123");
        idle();
        // The users/{uid} document the app merges after signing in.
        UserRepository.getInstance().getMergeUserTask();
        // The merge task is not held; the idle lets it write the user document before the baby is
        // saved.
        idle();
        return baby("Mina", birthday);
    }

    /** A new user who registers on the launcher's e-mail sign-up screen, with one baby. */
    public static Account registered() {
        forgetCachedApplication();
        // Signing out makes the launcher take the auth route.
        FirebaseAuth.getInstance().signOut();
        idle();
        // Each Drive.next checks the started screen's class, so the route launcher, auth screen,
        // e-mail form and launcher again is verified on the way.
        AuthMainActivity authMain = Drive.next(Robolectric.buildActivity(IntroActivity.class).setup().get(), AuthMainActivity.class);
        authMain.getBinding().emailButton.performClick();
        AuthRegisterFromEmailActivity register = Drive.next(authMain, AuthRegisterFromEmailActivity.class);
        register(register.getBinding(), "Mom", "mom" + java.util.UUID.randomUUID() + "@example.com");
        // The launcher is opened again but not followed further; the baby is saved directly below.
        Drive.next(register, IntroActivity.class);
        return baby("Mina", new DateTime().minusMonths(3));
    }

    /** The user fills in the e-mail sign-up form (password secret12!), agrees to both boxes and registers. */
    public static void register(app.auth.RegisterUi form, String name, String email) {
        form.firstNameLayout.getEditText().setText(name);
        form.emailLayout.getEditText().setText(email);
        form.passwordLayout.getEditText().setText("secret12!");
        form.repasswordLayout.getEditText().setText("secret12!");
        form.ageCheckBox.setChecked(true);
        form.agreeCheckBox.setChecked(true);
        // No idle follows the click. Callers reach the next screen through Drive.next, whose
        // polling runs the looper.
        form.registerButton.performClick();
    }

    /** A baby of the signed-in user, saved through the chain DalneNorActivity's AccountSaveCoroutine runs. */
    public static Account baby(String name, DateTime birthday) {
        String uid = FirebaseAuth.getInstance().getUid();
        AccountRepository repository = AccountRepository.Companion.getInstance();
        // Each continueWithTask receives the task before it, so the order below is the order of
        // the save; moving a step changes what that step gets as input.
        Task<?> task = FirestoreProvider.holder.getFirestore()
                .runTransaction(new AccountIndexTransaction(repository, uid))
                .continueWithTask(new BranchingCallback(null, repository, uid))
                .continueWithTask(new AccountCreator(uid, name, birthday.toDate(), 1, 0))
                .continueWithTask(new ActionDispatcher(repository))
                .continueWithTask(new androidx.fragment.app.MultiKindCallback(repository))
                .continueWithTask(new AccountObserver(repository))
                .continueWithTask(new TaskContinuation(repository, uid))
                .continueWithTask(new DateChangeListener(uid));
        idle();
        // Only a finished, failed task carries an exception, so this catches failures that happen
        // within the idle above.
        if (task.getException() != null) {
            throw new AssertionError("saving the baby failed", task.getException());
        }
        // What MainActivity's MainSyncController stores on start for the user's own babies.
        SelectedUidPrefs.savePermissions(SelectedUidHolder.INSTANCE, uid, null);
        // Reads the baby back by name under users/{uid}/accounts. With two babies of that name,
        // get(0) takes whichever the query returns first; with none, get(0) throws
        // IndexOutOfBoundsException.
        Task<QuerySnapshot> saved = FirebaseFirestore.getInstance()
                .collection("users").document(uid).collection("accounts").whereEqualTo("name", name).get();
        idle();
        return saved.getResult().toObjects(Account.class).get(0);
    }

    /**
     * app.util2.MiscUtilsKt caches the Application of the process on first use; Robolectric makes a new one for
     * every test, so the cache of an earlier test is dropped.
     */
    public static void forgetCachedApplication() {
        try {
            // The field is static, so set takes a null receiver; setAccessible lets set reach it
            // whatever its declared access.
            java.lang.reflect.Field cached = app.util2.MiscUtilsKt.class.getDeclaredField("cachedCurrentApp");
            cached.setAccessible(true);
            cached.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of leaving an earlier test's Application
            // cached.
            throw new AssertionError(e);
        }
    }

    /** The user starts the app at the launcher and opens the main screen's dashboard card of this type. */
    public static <T extends android.app.Activity> T fromCard(int type, int title, Class<T> screen) {
        // Drive.startSignedIn must end on MainActivity for this cast to hold.
        return fromCard((MainActivity) Drive.startSignedIn(), type, title, screen);
    }

    /** The main screen shows the baby; the user scrolls the dashboard to the card titled so, and taps it. */
    public static <T extends android.app.Activity> T fromCard(MainActivity main, int type, int title, Class<T> screen) {
        // waitUntil returns after about 5 s even if no baby arrived, so the assert below gives a
        // readable failure.
        Drive.waitUntil(() -> !main.getAccountAdapter().accounts.isEmpty());
        assertTrue("the main screen shows no baby", main.getAccountAdapter().accounts.size() > 0);
        int position = -1;
        // Keeps the last card of the type. Position stays -1 when there is none, which the assert
        // catches.
        for (int i = 0; i < main.getMiveVoAdapter().items.size(); i++) {
            MainItem item = main.getMiveVoAdapter().items.get(i);
            if (item.type == type) {
                position = i;
            }
        }
        assertTrue("no dashboard card " + type, position >= 0);
        RecyclerView list = main.getBinding().list;
        // Scrolling then idling lets the list bind the card. findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("card " + type + " is not shown", holder != null);
        // Taps the card's title text; tap climbs from it to the clickable card.
        Drive.tap(Drive.withText(holder.itemView, main.getString(title)));
        return Drive.next(main, screen);
    }


    /** The fragment of this type that the screen shows (the last one added, if several), once what is due has run. */
    public static <F extends androidx.fragment.app.Fragment> F shown(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        idle();
        F found = null;
        // Keeps the last fragment that is added and not being removed, so a replaced fragment on
        // its way out is never returned.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving()) {
                found = type.cast(fragment);
            }
        }
        assertTrue("no " + type.getSimpleName() + " is shown", found != null);
        return found;
    }

    /** Runs what is due on the main thread, and the next frames (list layouts) too. */
    public static void idle() {
        // Moves the paused main looper's clock 100 ms forward and runs everything due by then,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    public static String dump(View view, String indent) {
        // Writes one line per view, indented two spaces per level, with hidden views marked
        // instead of skipped.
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
        // A hidden view hides its whole subtree, so the search skips it. Otherwise the search is
        // depth-first and the first match wins.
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

    /** The documents of users/{uid}/{collection}. */
    public static java.util.List<com.google.firebase.firestore.DocumentSnapshot> documents(Account account, String collection) {
        // Reads under the given account's uid, not necessarily the signed-in user's. The idle lets
        // the read finish before getResult.
        Task<com.google.firebase.firestore.QuerySnapshot> task = com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("users").document(account.getUid()).collection(collection).get();
        idle();
        return task.getResult().getDocuments();
    }

    /** All texts the view tree shows, one per line. */
    public static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view yields nothing, children included. Each visible TextView gives one line,
        // so an empty text gives an empty line.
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
}

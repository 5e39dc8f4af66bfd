/*
 * Drives the app under Robolectric as a person would, for the journey tests. The sign-up and start
 * helpers take the launcher through to the main screen. The view-tree searches find what a person
 * would look for, and the tap and type helpers act on it. Each action ends by idling the main
 * looper, so what the action posted has run before the next lookup. Screen changes go through
 * Screens, which takes the activity the current one started. Firestore reads wait on that same
 * idle for their query task to complete.
 */
package com.briberix.www.parentingdiary;

import static com.briberix.www.parentingdiary.SignedInBaby.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** How the tests move through the app as a person would: sign in, start at the launcher, tap, type. */
public final class Drive {

    private Drive() {
    }

    /** Waits (the app saves on a background coroutine) until the condition holds, or 5 s. */
    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        // Runs at most 50 rounds of idling and then sleeping 100 ms, about 5 s in all, checking
        // the condition before each round. The final idle runs whether or not the condition ever
        // held, and nothing reports a timeout, so the caller must check the condition again.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static String signUp(String email) {
        // The returned task is not kept. The idle that follows gives it the chance to finish
        // before the launcher looks for a signed-in user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        idle();
        // The user opens the app once: the launcher writes the user's document (users/{uid}).
        Robolectric.buildActivity(IntroActivity.class).setup();
        idle();
        return FirebaseAuth.getInstance().getUid();
    }

    /** The launcher with a signed-in user, followed to the main screen. */
    public static Activity startSignedIn() {
        // Notifications were allowed before, so the main screen asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        idle();
        // The launcher must start MainActivity next; any other screen fails the class check in
        // Screens.open.
        return next(intro, com.briberix.www.parentingdiary.main.MainActivity.class);
    }

    /** The activity {@code from} starts next, which must be of the given type, opened as {@link Screens#open} does. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        try {
            return Screens.open(type, Screens.next(from));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the tree breadth-first. The list grows while the index moves through it, so the
     * children added for one group are visited later in the same loop. The result is the root and
     * then each level in child order, hidden views included.
     */
    public static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }

    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Returns the first match in breadth-first order. contentEquals compares characters only, so
     * styled text still matches its plain string. It throws instead of returning null, so a
     * missing text fails right at the lookup.
     */
    public static View withText(View root, String text) {
        for (View view : all(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /**
     * Returns the first view in breadth-first order that is an instance of the type, subclasses
     * included.
     */
    public static <V extends View> V first(View root, Class<V> type) {
        for (View view : all(root)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static void tap(View view) {
        // A tap lands on the clickable view around the one that shows the text.
        View target = view;
        // Climbs until a view has a click listener or its parent is no longer a View. If nothing
        // on the way has a listener, the topmost view of the window gets the click.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** Taps the screen's toolbar item of the options menu item {@code id} (its icon or title), as a person would. */
    public static void tapMenuItem(Activity activity, int id) {
        // Idling first runs menu work still queued on the main looper before the toolbar is
        // searched.
        idle();
        for (View view : all(activity.getWindow().getDecorView())) {
            // isShown skips items in hidden parts of the window. The first shown item with the id
            // is tapped through tap, which climbs to its listener.
            if (view instanceof ActionMenuItemView && view.isShown() && ((ActionMenuItemView) view).getItemData().getItemId() == id) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("the toolbar shows no item " + activity.getResources().getResourceEntryName(id));
    }

    public static void type(EditText field, String text) {
        // Focuses the field first, as a person's tap would, then replaces the whole text.
        field.requestFocus();
        field.setText(text);
        idle();
    }

    public static String text(Activity activity, int id) {
        return activity.getString(id);
    }

    public static List<DocumentSnapshot> documents(String collection) {
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task =
                FirebaseFirestore.getInstance().collection(collection).get();
        idle();
        // getResult needs a finished task; the idle above is what lets this read of the whole
        // top-level collection complete.
        return task.getResult().getDocuments();
    }
}

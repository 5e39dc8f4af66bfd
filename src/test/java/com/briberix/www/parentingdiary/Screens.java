/*
 * Moves tests from screen to screen under Robolectric. A started activity is found by polling the
 * main looper for the next started intent; it is then built, made visible and given a second of
 * clock time before use. The text and button searches walk the view tree depth-first. The drawer
 * helper lays out the drawer list so its rows exist, and settle lets background threads and the
 * main looper catch up.
 */
package com.briberix.www.parentingdiary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.main.MainActivity;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;

/** Follows the app from screen to screen as a person would, for the job tests. */
public final class Screens {
    private Screens() {
    }

    /** The activity that {@code activity} starts next, waiting for work on other threads. */
    public static Intent next(Activity activity) throws InterruptedException {
        // Polls up to 100 rounds of idle plus 50 ms of sleep, about 5 s. This gives work on other
        // threads time to post its activity start back to the main looper.
        for (int n = 0; n < 100; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the intent off Robolectric's queue of started activities, so a later
            // call sees the next start, not this one.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }

    /** Opens the started screen, which must be of {@code type}. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Class names are compared so that an unexpected screen fails here with both names in the
        // message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, so views are measured and laid out and take clicks as
        // they would on a device.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // A person looks at the screen a moment (the app's buttons ignore clicks within a second of the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Signed out, the launcher leads to the auth screen, whose login button opens the e-mail sign-in. */
    public static com.briberix.www.parentingdiary.auth.AuthSignInMainActivity signInScreen() throws Exception {
        Activity intro = Robolectric.buildActivity(com.briberix.www.parentingdiary.intro.IntroActivity.class).setup().get();
        // This route needs no signed-in user, as described above. Any other first screen fails the
        // class check in open.
        com.briberix.www.parentingdiary.auth.AuthMainActivity authMain =
                open(com.briberix.www.parentingdiary.auth.AuthMainActivity.class, next(intro));
        authMain.getBinding().loginButton.performClick();
        return open(com.briberix.www.parentingdiary.auth.AuthSignInMainActivity.class, next(authMain));
    }

    /** The text views under {@code view} (shown or not) hold {@code text}. */
    public static boolean shows(View view, CharSequence text) {
        // Compares both sides through toString, so spans are ignored. The walk is depth-first,
        // includes hidden views and stops at the first match.
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The button (a view with an OnClickListener) under {@code view} that shows {@code text}. */
    public static View button(View view, CharSequence text) {
        // Only a TextView that has a click listener itself counts, so a label inside a clickable
        // row does not. Null means no such view.
        if (view instanceof TextView && view.hasOnClickListeners() && text.toString().equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = button(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row {@code id} of the main screen's drawer, as a person would with the drawer open. */
    public static void clickDrawerRow(MainActivity main, long id) {
        RecyclerView rows = main.getBinding().settingsList.getRecyclerView();
        List<IDrawerItem<?>> items = main.getBinding().settingsList.getItemAdapter().getAdapterItems();
        // If several items share the id, the last one wins. If none has it, the position stays -1
        // and there is no view holder to click.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdentifier() == id) {
                position = i;
            }
        }
        // RecyclerView creates row holders only during layout, so the list is measured and laid
        // out at a fixed 1080 by 2400 first. A row below that height would have no holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2400);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the work started on other threads and the main looper finish. */
    public static void settle() throws InterruptedException {
        // Ten rounds of idle plus 50 ms of sleep give background threads about half a second to
        // post back. One second of clock time then runs delayed work and passes the same
        // one-second click wait as open.
        for (int n = 0; n < 10; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

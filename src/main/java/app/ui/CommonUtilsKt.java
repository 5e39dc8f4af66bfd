/*
 * Static helpers with no shared state. They cover argument and state guards that throw unchecked
 * exceptions, numeric rounding and clamping, level-gated logging, keyboard dismissal, and small
 * adapters for drawer and recycler entries. Each method stands alone, so they can be called in any
 * order.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.activity.t_2;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.icon.LabelSource;
import app.ui.recycler.RecyclerEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import items.Draggable;
import items.Selectable;
import ui.drawer.DrawerEntry;

import java.util.Date;

public class CommonUtilsKt {
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Treats size as an inclusive lower bound and max as an exclusive upper bound, and returns
     * index unchanged when it fits. For example, index 3 with size 0 and max 5 returns 3, while
     * index 5 throws IndexOutOfBoundsException.
     */
    public static int checkElementIndex(int index, int size, int max) {
        if (index < size || index >= max) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static final int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Out-of-range inputs saturate before rounding, so 3.0e9 yields Integer.MAX_VALUE.
        // In-range values use Math.round, so 2.5 gives 3 and -2.5 gives -2.
        return value > ((double) Integer.MAX_VALUE) ? Integer.MAX_VALUE : value < ((double) Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    public static void logWarning(String tag, String message) {
        // Level 5 is Log.WARN, so the message is written only when the tag is loggable at warning
        // level.
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, message);
        }
    }

    public static final int getClient(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round on a float already returns an int that saturates at the int limits, so only
        // NaN needs a guard.
        return Math.round(value);
    }

    public static final void hideKeyboard(AppCompatActivity baseActivity) {
        EditText editText;
        Intrinsics.checkNotNullParameter(baseActivity, "<this>");
        Window window = baseActivity.getWindow();
        View currentFocus = window != null ? window.getCurrentFocus() : null;
        // Only a focused EditText is acted on; with no window, no focused view or a focused view
        // of another type the method does nothing.
        if (currentFocus instanceof EditText) {
            editText = (EditText) currentFocus;
        } else {
            editText = null;
        }
        if (editText != null) {
            // Focus is cleared first, then the same view is passed to t_2.c.
            editText.clearFocus();
            t_2.c(editText);
        }
    }

    /**
     * The entry must be a DrawerEntry or the cast throws ClassCastException. The count is wrapped
     * in a new LabelSource that replaces any earlier label.
     */
    public static final void initCounter(RecyclerEntry recyclerEntry, int count) {
        ((DrawerEntry) recyclerEntry).label = new LabelSource(count);
    }

    public static final org.joda.time.LocalDate toJodaDateTime(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Joda builds the local date from the Date's instant in the default time zone.
        return new org.joda.time.LocalDate(date);
    }

    public static int clamp(int value, int min, int max) {
        // With min 0 and max 10, -3 gives 0, 15 gives 10 and 7 stays 7.
        return value < min ? min : value > max ? max : value;
    }

    public static final <R> R withViewHolder(Draggable<? extends RecyclerView.ViewHolder> draggable, Function1<? super Selectable<?>, ? extends R> function1) {
        Object client;
        // A draggable that is not Selectable yields null without invoking the function.
        if (!(draggable instanceof Selectable)) {
            client = null;
        } else {
            client = draggable;
        }
        Selectable selectable = (Selectable) client;
        if (selectable != null) {
            return (R) ((Function1) function1).invoke(selectable);
        }
        return null;
    }

    public static final boolean isHolderExpanded(Draggable<? extends RecyclerView.ViewHolder> draggable) {
        Object client;
        if (!(draggable instanceof Selectable)) {
            client = null;
        } else {
            client = draggable;
        }
        Selectable selectable = (Selectable) client;
        // False when the draggable isn't Selectable; otherwise the result of its c().
        return selectable != null && selectable.c();
    }


    public static void logVerbose(String tag, String message) {
        // Level 2 is Log.VERBOSE, so the message is written only when the tag is loggable at
        // verbose level.
        if (Log.isLoggable(tag, 2)) {
            Log.v(tag, message);
        }
    }
}

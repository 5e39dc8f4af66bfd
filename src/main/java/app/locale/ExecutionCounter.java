/*
 * Counts application launches in the preference file "pref" by reading a stored long, adding one
 * and writing it back.
 */
package app.locale;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutionCounter extends oo.PreferenceFile {
    public static final ExecutionCounter INSTANCE = new ExecutionCounter();

    public ExecutionCounter() {
        super("pref", false, 0, 6);
    }

    public final void incrementExecutionCount() {
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // A missing key reads as 0L, so the first call stores 1 and each later call adds one to
        // the last applied value.
        editor.putLong("APPLICATION_EXECUTION_COUNT", ExecutionCounter.INSTANCE.preferences.getLong("APPLICATION_EXECUTION_COUNT", 0L) + 1L);
        editor.apply();
    }
}

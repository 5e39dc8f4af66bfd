/*
 * Every public method settles a priority, a tag and a message and passes them to write, which
 * hands them to each entry of trees in array order. Replacing the array therefore changes the
 * destination for all later calls. format applies String.format with Locale.US only when arguments
 * are given, so a plain message containing a percent sign is logged as it is.
 */
package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log: messages and errors go to every planted tree, by default the Android log.
 */
public final class Logger2 {
    private static final String TAG = "ParentingDiary";

    /**
     * Public and non-final so the whole array can be swapped; write reads the field on every call.
     */
    public static Tree[] trees = {new Tree()};

    private Logger2() {
    }

    /** Writes to the Android log under the app's tag. */
    public static class Tree {
        public void log(int priority, String tag, String message, Throwable error) {
            // With an error, the stack trace text follows the message after a newline.
            Log.println(priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
        }

        public void error(Throwable error, String format, Object... args) {
            log(Log.ERROR, TAG, format(format, args), error);
        }
    }

    private static String format(String format, Object... args) {
        // Example: format("%d items", 3) gives "3 items", while format("100%") with no args
        // returns "100%" untouched instead of throwing.
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    private static void write(int priority, String tag, String message, Throwable error) {
        for (Tree tree : trees) {
            tree.log(priority, tag, message, error);
        }
    }

    public static void log(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void log(String format, Object... args) {
        write(Log.DEBUG, TAG, format(format, args), null);
    }

    /** Level 0 is verbose, 1 debug, 2 warning and higher error, under the given tag. */
    public static void log(int level, String tag, String format, Object... args) {
        int priority = level <= 0 ? Log.VERBOSE : level == 1 ? Log.DEBUG : level == 2 ? Log.WARN : Log.ERROR;
        write(priority, tag, format(format, args), null);
    }

    public static void debug(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void error(Throwable error) {
        // An error without a message is logged with the text null before its stack trace.
        write(Log.ERROR, TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logError(Throwable error) {
        error(error);
    }

    public static void logError(Throwable error, String message) {
        write(Log.ERROR, TAG, message, error);
    }

    public static void logException(Throwable error) {
        error(error);
    }

    public static void logWarning(Throwable error) {
        write(Log.WARN, TAG, String.valueOf(error.getMessage()), error);
    }
}

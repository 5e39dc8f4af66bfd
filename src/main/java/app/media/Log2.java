/*
 * Writes messages to the Android log under a tag, only when Log.isLoggable allows that tag at the
 * given level, and derives prefixed tags from class names.
 */
package app.media;

import android.util.Log;

import app.ui.LabelUtil;

/**
 * Helper to set up local logging
 */
public class Log2 {
    public static void logError(String tag, Object... messages) {
        Log2.log(tag, Log.ERROR, null, messages);
    }

    public static void logInfo(String tag, Object... messages) {
        Log2.log(tag, Log.INFO, null, messages);
    }

    public static void log(String tag, int level, Throwable t,
                           Object... messages) {
        if (Log.isLoggable(tag, level)) {
            String message;
            // A lone message with no throwable is written as is; otherwise all messages are
            // concatenated with no separator and the stack trace follows on a new line.
            if (t == null && messages != null && messages.length == 1) {
                // handle this common case without the extra cost of creating a
                // stringbuffer:
                message = messages[0].toString();
            } else {
                StringBuilder sb = new StringBuilder();
                if (messages != null)
                    for (Object m : messages) {
                        sb.append(m);
                    }
                if (t != null) {
                    sb.append("\n").append(Log.getStackTraceString(t));
                }
                message = sb.toString();
            }
            Log.println(level, tag, message);
        }
    }

    public static String makeLogTag(Class cls) {
       String log_Tag = cls.getSimpleName();
        // Simple names longer than 18 characters are cut to their first 17 before the prefix is
        // added, so AudioPlaybackServiceImpl, at 24 characters, keeps only AudioPlaybackServ.
        if (log_Tag.length() > 18) {
          String prefix_1 = "uamp_";
            return android.support.v4.media.BuilderOfText.of(prefix_1).append(log_Tag.substring(0, 17)).toString();
        }

       String prefix_2 = "uamp_";
        return LabelUtil.concat(prefix_2, log_Tag);
    }

    public static void logWarning(String tag, Object... messages) {
        Log2.log(tag, Log.WARN, null, messages);
    }
}

/*
 * Formatter passed to DDay.getDateString. It turns a Joda DateTime into text with Android
 * DateUtils, using the given context, the instant's epoch milliseconds and a fixed flag set.
 */
package app.zalrara;

import android.content.Context;
import android.text.format.DateUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;

public final class DateFormatter extends Lambda implements Function1 {
    public final Context context;

    @Override
    public Object invoke(Object value) {
        DateTime date = (DateTime) value;
        // numeric date including the year
        String formatted = DateUtils.formatDateTime(this.context, date.getMillis(), 131092);
        return formatted;
    }

    public DateFormatter(Context context) {
        super(1);
        this.context = context;
    }
}

/*
 * Orders CalendarDay values by converting each one to a local date with MiscUtilsKt.toLocalDate
 * and passing both millisecond values to o_2.b. refreshRecords uses it to sort the calendar's
 * selected days before taking the first and the last.
 */
package com.briberix.www.parentingdiary.temperatureRecord;

import androidx.activity.o_2;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Comparator;

import app.util2.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Intrinsics.checkNotNullExpressionValue(first, "it");
        Long firstTimestamp = MiscUtilsKt.toLocalDate((CalendarDay) first).getMillis();
        Intrinsics.checkNotNullExpressionValue(second, "it");
        return o_2.b(firstTimestamp, MiscUtilsKt.toLocalDate((CalendarDay) second).getMillis());
    }
}

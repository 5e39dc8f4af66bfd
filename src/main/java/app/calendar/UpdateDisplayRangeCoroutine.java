/*
 * Runs the main-scope step launched by SetEntryDatesCoroutine. It widens the calendar range so the
 * sorted entry dates fit, and when asked it pages to the latest entry if nothing is selected. It
 * compares against the startDate and endDate captured at launch, and every range write goes
 * through CalendarView.applyDisplayRange, which keeps the title text.
 */
package app.calendar;

import androidx.activity.p_2;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import java.lang.ref.WeakReference;
import java.util.List;

@DebugMetadata(c = "com.briberix.www.parentingdiary.customViews.MJCalendarView$setEntryDates$1$5", f = "MJCalendarView.kt", l = {}, m = "invokeSuspend")
public final class UpdateDisplayRangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Entry dates sorted ascending, so the first and last are the earliest and latest.
    public final List<DateTime> dates;
    public final DateTime startDate;
    public final WeakReference<CalendarView> viewRef;
    public final DateTime endDate;
    public final boolean selectIfEmpty;
    public final CalendarView calendarView;

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((UpdateDisplayRangeCoroutine) (Continuation) this.create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public UpdateDisplayRangeCoroutine(List<DateTime> dates,
                                       DateTime startDate,
                                       WeakReference<CalendarView> viewRef,
                                       DateTime endDate,
                                       boolean selectIfEmpty,
                                       CalendarView calendarView,
                                       Continuation<? super UpdateDisplayRangeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.dates = dates;
        this.startDate = startDate;
        this.viewRef = viewRef;
        this.endDate = endDate;
        this.selectIfEmpty = selectIfEmpty;
        this.calendarView = calendarView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DateTime firstEntry = CollectionsKt.firstOrNull(this.dates);
        DateTime lastEntry = CollectionsKt.lastOrNull(this.dates);
        // Only one branch runs, but applyDisplayRange also widens to the view's minAllowedDate and
        // maxAllowedDate, set from this same list, so entries past both ends still widen both
        // ends. For example, a range from month 3 to month 9 with entries from month 1 to month 11
        // takes the first branch and ends up covering months 1 to 11.
        if (firstEntry != null && firstEntry.isBefore(this.startDate)) {
            CalendarView view = this.viewRef.get();
            if (view != null) {
                CalendarView.applyDisplayRange(view, firstEntry, this.endDate);
            }
        } else if (lastEntry != null && lastEntry.isAfter(this.endDate)) {
            CalendarView view = this.viewRef.get();
            if (view != null) {
                CalendarView.applyDisplayRange(view, this.startDate, lastEntry);
            }
        }

        // Reads the selection through the direct calendarView reference. With no selection and a
        // known latest entry, the calendar pages to that entry without animation, and no day
        // becomes selected.
        if (this.selectIfEmpty && this.calendarView.getSelectedDate() == null) {
            CalendarView view = this.viewRef.get();
            if (view != null) {
                DateTime latestEntry = view.maxAllowedDate;
                if (latestEntry != null) {
                    CalendarView target = this.viewRef.get();
                    if (target != null) {
                        target.setCurrentDate(p_2.B(latestEntry), false);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies every captured value into a new instance bound to the given completion.
        return (Continuation<Unit>) (Continuation) new UpdateDisplayRangeCoroutine(this.dates,
                this.startDate, this.viewRef, this.endDate, this.selectIfEmpty, this.calendarView, (Continuation) completion);
    }
}

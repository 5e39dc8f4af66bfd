/*
 * Runs the background part of setEntryDates. If the view's current entry set differs from the new
 * one and the job isn't cancelled, it stores the new set in the decorator and launches
 * RefreshViewCoroutine on the main scope. It then parses the yyyyMMdd keys into sorted DateTimes
 * and records the first and last as minAllowedDate and maxAllowedDate. It ends by launching
 * UpdateDisplayRangeCoroutine on the main scope with the sorted dates and the view's current
 * startDate and endDate. The view is looked up through the weak reference before each write, and
 * the work stops once it is gone.
 */
package app.calendar;

import kotlinx.coroutines.BuildersKt;

import kotlin.collections.CollectionsKt;

import com.google.common.collect.Sets;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.ui.DateConverter;
import app.ui.ScopeProvider;

import kotlin.ResultKt;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@DebugMetadata(c = "com.briberix.www.parentingdiary.customViews.MJCalendarView$setEntryDates$1", f = "MJCalendarView.kt", l = {}, m = "invokeSuspend")
public final class SetEntryDatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeakReference<CalendarView> viewRef;
    public final Set<String> dates;
    // This coroutine's own job, filled by setEntryDates after launch and read only for the
    // cancellation check.
    public final ObjectRef<Job> jobRef;
    public final boolean selectIfEmpty;
    // Direct reference to the same view, passed on so UpdateDisplayRangeCoroutine can read its
    // selection.
    public final CalendarView calendarView;

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh instance with the same captured values and runs its body at once.
        return new SetEntryDatesCoroutine(this.viewRef, this.dates, this.jobRef, this.selectIfEmpty,
                this.calendarView, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public SetEntryDatesCoroutine(WeakReference<CalendarView> viewRef,
                                  Set<String> dates,
                                  ObjectRef<Job> jobRef,
                                  boolean selectIfEmpty,
                                  CalendarView calendarView,
                                  Continuation<? super SetEntryDatesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewRef = viewRef;
        this.dates = dates;
        this.jobRef = jobRef;
        this.selectIfEmpty = selectIfEmpty;
        this.calendarView = calendarView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            AbstractSet comparison;
            try {
                // Any throwable while reading the view, decorator or set, or while building the
                // comparison, ends the coroutine quietly instead of propagating.
                CalendarView view = this.viewRef.get();
                if (view == null) {
                    return Unit.INSTANCE;
                }
                CalendarView.EntryDatesDecorator decorator = CalendarView.entryDecoratorOf(view);
                if (decorator == null) {
                    return Unit.INSTANCE;
                }
                Set<String> currentDates = decorator.entryDates;
                if (currentDates == null) {
                    return Unit.INSTANCE;
                }
                // The symmetric difference is empty only when both sets hold the same keys.
                // Comparing {a,b} with {b,a} stops below, while {a,b} with {b,c} gives {a,c} and
                // goes on.
                comparison = Sets.symmetricDifference(currentDates, this.dates);
            } catch (Throwable ignored) {
                return Unit.INSTANCE;
            }

            // stop when the set comparison is empty or this job was already cancelled
            if (comparison.isEmpty()) {
                return Unit.INSTANCE;
            }
            Job job = this.jobRef.element;
            if (job != null && job.isCancelled()) {
                return Unit.INSTANCE;
            }

            CalendarView view = this.viewRef.get();
            if (view == null) {
                return Unit.INSTANCE;
            }
            // The set is stored before RefreshViewCoroutine is launched, so that coroutine runs
            // after the decorator already holds it.
            CalendarView.entryDecoratorOf(view).entryDates = this.dates;

            BuildersKt.launch(ScopeProvider.mainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshViewCoroutine(this.viewRef, null));
            SimpleDateFormat format = CalendarView.createDateFormat();
            // Capacity is the set's size; collectionSizeOrDefault falls back to 10 only for
            // something that is not a collection.
            ArrayList<DateTime> parsedDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.dates, 10));
            for (String day : this.dates) {
                // A key not in yyyyMMdd form makes parse throw; the outer catch rethrows it out of
                // the coroutine after entryDates has already been replaced.
                Date date = format.parse(day);
                parsedDates.add(DateConverter.toDateTime(date));
            }

            // DateTime's natural order is ascending, so the first element is the earliest entry
            // and the last the latest; an empty set gives null for both.
            List<DateTime> sortedDates = CollectionsKt.sorted(parsedDates);

            view = this.viewRef.get();
            if (view == null) {
                return Unit.INSTANCE;
            }
            view.minAllowedDate = CollectionsKt.firstOrNull(sortedDates);

            view = this.viewRef.get();
            if (view == null) {
                return Unit.INSTANCE;
            }
            view.maxAllowedDate = CollectionsKt.lastOrNull(sortedDates);

            view = this.viewRef.get();
            if (view != null) {
                // start and end are snapshots of the range at this moment, and
                // UpdateDisplayRangeCoroutine compares entries against them rather than any later
                // values.
                DateTime start = view.startDate;
                if (start != null) {
                    CalendarView current = this.viewRef.get();
                    if (current != null) {
                        DateTime end = current.endDate;
                        if (end != null) {
                            BuildersKt.launch(ScopeProvider.mainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new UpdateDisplayRangeCoroutine(sortedDates, start, this.viewRef, end, this.selectIfEmpty, this.calendarView, null));
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetEntryDatesCoroutine(this.viewRef,
                this.dates, this.jobRef, this.selectIfEmpty, this.calendarView, (Continuation) completion);
    }

    // rethrows checked exceptions such as ParseException unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

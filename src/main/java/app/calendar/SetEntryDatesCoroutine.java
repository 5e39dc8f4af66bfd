package app.calendar;

import builders.BuildersKt;

import collections.CollectionsKt;
import collections.IterablesKt;

import com.google.common.collect.Sets;

import concurrency.Job;

import continuations.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import datetime.DateFormatter;

import functions.Function2;

import records.Unit;

import refs.ObjectRef;

import app.ui.DateConverter;
import app.ui.ScopeProvider;

import util.ResultKt;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Background step of setEntryDates. It swaps the decorator's date set, parses the new dates and
 * sets the entry bounds.
 */
@DebugMetadata(c = "com.briberix.www.parentingdiary.customViews.MJCalendarView$setEntryDates$1", f = "MJCalendarView.kt", l = {}, m = "invokeSuspend")
public final class SetEntryDatesCoroutine extends SuspendLambda implements Function2 {
    public final WeakReference<CalendarView> viewRef;
    public final Set<String> dates;
    public final ObjectRef<Job> jobRef;
    public final boolean selectIfEmpty;
    public final CalendarView calendarView;

    @Override
    public Object invoke(Object scope, Object completion) {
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
                // Any failure while reading the current set ends the update quietly instead of
                // crashing the background job.
                comparison = Sets.b(currentDates, this.dates);
            } catch (Throwable ignored) {
                return Unit.INSTANCE;
            }

            // stop when the set comparison is empty or this job was already cancelled
            if (comparison.isEmpty()) {
                return Unit.INSTANCE;
            }
            // A newer setEntryDates call may have cancelled this job. Its older set must not
            // overwrite the newer one.
            Job job = this.jobRef.element;
            if (job != null && job.isCancelled()) {
                return Unit.INSTANCE;
            }

            CalendarView view = this.viewRef.get();
            if (view == null) {
                return Unit.INSTANCE;
            }
            // The set is swapped before the redraw is launched, so the redraw shows the new marks.
            CalendarView.entryDecoratorOf(view).entryDates = this.dates;

            BuildersKt.launch$default(ScopeProvider.mainScope(), null, 0, new RefreshViewCoroutine(this.viewRef, null), 3, null);
            SimpleDateFormat format = CalendarView.createDateFormat();
            ArrayList<DateFormatter> parsedDates = new ArrayList<>(IterablesKt.collectionSizeOrDefault(this.dates, 10));
            for (String day : this.dates) {
                // Every string must be in yyyyMMdd form. A ParseException here propagates out of
                // the job.
                Date date = format.parse(day);
                parsedDates.add(DateConverter.toDateFormatter(date));
            }

            // Sorting puts the earliest entry first and the latest last, which the bounds and the
            // range update below depend on.
            List<DateFormatter> sortedDates = CollectionsKt.sorted(parsedDates);

            // The view is looked up again before each write, because it may be collected while
            // this job runs.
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
                DateFormatter start = view.startDate;
                if (start != null) {
                    CalendarView current = this.viewRef.get();
                    if (current != null) {
                        DateFormatter end = current.endDate;
                        if (end != null) {
                            BuildersKt.launch$default(ScopeProvider.mainScope(), null, 0,
                                    new UpdateDisplayRangeCoroutine(sortedDates, start, this.viewRef, end, this.selectIfEmpty, this.calendarView, null), 3, null);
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

/*
 * Runs on the main scope once SetEntryDatesCoroutine has stored a new entry set. If the view is
 * still reachable through its weak reference, it calls o() on the view's s member; once the view
 * is collected it does nothing. invoke builds a fresh instance through create with the same
 * reference and runs the body at once, with no suspension point.
 */
package app.calendar;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import java.lang.ref.WeakReference;

@DebugMetadata(c = "com.briberix.www.parentingdiary.customViews.MJCalendarView$setEntryDates$1$2", f = "MJCalendarView.kt", l = {}, m = "invokeSuspend")
public final class RefreshViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeakReference<CalendarView> viewRef;

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RefreshViewCoroutine) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public RefreshViewCoroutine(WeakReference<CalendarView> viewRef, Continuation<? super RefreshViewCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewRef = viewRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The view is looked up when this runs, not when it was launched, since it may be gone by
        // the time the main scope reaches it.
        CalendarView view = this.viewRef.get();
        if (view != null) {
            view.s.o();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshViewCoroutine(this.viewRef, (Continuation) completion);
    }
}

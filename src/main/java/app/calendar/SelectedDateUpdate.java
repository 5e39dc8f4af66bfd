/*
 * A coroutine body that switches the calendar view to the mode held in decorator. It animates the
 * change through a delayed transition on the root view when that view is still alive. It then
 * rewrites the calendar state with the new mode and tells the scope-change listener. If any dates
 * are selected, it moves the calendar to the last of them and refreshes the title. create and
 * invoke both build a fresh instance bound to the same view and mode.
 */
package app.calendar;

import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppUtils;
import app.util2.MiscUtilsKt;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.briberix.www.parentingdiary.customViews.MJCalendarView$initUi$2$1", f = "MJCalendarView.kt", l = {}, m = "invokeSuspend")
public final class SelectedDateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final CalendarView calendarView;
    
    public final com.prolificinteractive.materialcalendarview.CalendarMode decorator;
    
    public SelectedDateUpdate(CalendarView calendarView, com.prolificinteractive.materialcalendarview.CalendarMode decorator, Continuation<? super SelectedDateUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.calendarView = calendarView;
        this.decorator = decorator;
    }
    
    // Runs the body synchronously on a new instance and returns Unit; p1 is ignored and p2 becomes
    // the completion.
    @Override
    public Object invoke(Object p1, Object p2) {
        SelectedDateUpdate update = new SelectedDateUpdate(calendarView, decorator, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        // The root is held weakly; if the reference or its target is gone, the mode change happens
        // without animation.
        WeakReference<ViewGroup> rootViewReference = calendarView.getRootViewRef();
        if (rootViewReference != null) {
            ViewGroup group = rootViewReference.get();
            if (group != null) {
                androidx.transition.TransitionManager.beginDelayedTransition(group, null);
            }
        }
        List<CalendarDay> selectedDates = calendarView.getSelectedDates();
        CalendarDay day = kotlin.collections.CollectionsKt.lastOrNull(selectedDates);
        MaterialCalendarView.StateBuilder stateBuilder = calendarView.state.edit();
        // Asks the calendar to keep its current position only when nothing is selected; with a
        // selection, the position is set explicitly below.
        stateBuilder.cacheCurrentPosition = day == null;
        stateBuilder.calendarMode = decorator;
        stateBuilder.commit();
        CalendarView.ScopeChangeListener listener = calendarView.scopeChangeListener;
        if (listener != null) {
            listener.onScopeChanged(decorator);
        }
        if (day != null) {
            calendarView.setCurrentDate(day);
            TextView titleView = calendarView.titleTextView;
            titleView.setText(calendarView.formatTitle(MiscUtilsKt.toLocalDate(day)));
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectedDateUpdate(calendarView, decorator, (Continuation) completion);
    }
}

/*
 * Extends MaterialCalendarView into a calendar that starts in week mode, shows a range from a
 * start to an end date widened to cover the days that have entries, and marks each entry day with
 * a drawable. Entry dates arrive as yyyyMMdd strings through setEntryDates, which cancels any
 * earlier job and launches SetEntryDatesCoroutine. That coroutine stores the set in the lazily
 * built EntryDatesDecorator, records minAllowedDate and maxAllowedDate, and hands range changes
 * back through applyDisplayRange. startDate and endDate are the state that setDisplayRange,
 * selectDate, applyDisplayRange and the coroutines all read and replace, and a range edit reaches
 * the calendar state only when the year or month of either end changes.
 */
package app.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.p_2;

import kotlinx.coroutines.BuildersKt;

import calendarpager.DayViewDecorator;
import calendarpager.DayViewFacade;

import kotlin.collections.EmptySet;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.joda.time.DateTime;

import ui.datetime.BaseDialog;
import ui.datetime.DateTimePickerDialog;


import kotlin.jvm.functions.Function1;

import material.TextAppearanceHelper;

import app.util2.MiscUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.extensions.TextMeasurer;

import theme.ColorTheme;

import app.ui.DateConverter;
import app.ui.MediaUtilsKt;

import app.util.DisplayMetricsUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class CalendarView extends MaterialCalendarView {
    public static final int                                 INITIAL_VALUE;
    /**
     * Job started by the latest setEntryDates call; the next call cancels it before launching
     * another.
     */
    public              Job                                 entriesJob;
    public              TextView                            titleTextView;
    /**
     * Lower end of the shown range; setDisplayRange and applyDisplayRange replace it only when the
     * year or month differs.
     */
    public              DateTime                       startDate = CalendarDayFactory.create(1970, 1, 1);
    /**
     * Upper end of the shown range, starting at the moment the view is built.
     */
    public              DateTime                       endDate   = new DateTime();
    /**
     * Earliest and latest entry dates, written by SetEntryDatesCoroutine from the sorted entry
     * set; they are null before the first set arrives and become null again for an empty set. Both
     * range methods widen their bounds to include them.
     */
    public              DateTime                       minAllowedDate;
    public              DateTime                       maxAllowedDate;
    /**
     * Dialog dismissed in onDetachedFromWindow if it is still alive; this class only reads it.
     */
    public              WeakReference<DateTimePickerDialog> cancelTaskRef;
    public              ScopeChangeListener                 scopeChangeListener;
    public              WeakReference<ViewGroup>            rootViewRef;
    /**
     * Holds the EntryDatesDecorator, built with the view's context on first access; the
     * constructor's getEntryDatesDecorator call is that first access.
     */
    public final        Lazy                                entryDatesDecoratorLazy;

    public CalendarView(Context context) {
        super(context);
        entryDatesDecoratorLazy = LazyKt.lazy(() -> new EntryDatesDecorator(CalendarView.this.getContext()));
        // Mode and week-day header are set on one state builder and applied together by commit, so
        // the view starts in week mode with no week-day row.
        MaterialCalendarView.StateBuilder flags = state.edit();
        flags.calendarMode = CalendarMode.WEEKS;
        flags.showWeekDays = false;
        flags.commit();
        setAllowClickDaysOutsideCurrentMonth(true);
        setDateTextAppearance(R.style.MaterialCalendarDateTextAppearance);
        setSelectionColor(p_2.r(this));
        setShowOtherDates(7);
        setLeftArrow(R.drawable.ic_calendar_previous_24);
        setRightArrow(R.drawable.ic_calendar_next_24);
        setTitleAnimationOrientation(1);
        this.setTileHeightDp(38);
        // Paged titles come from formatTitle, the same text onDateClicked sets, so the title reads
        // the same whether it changes by paging or by a click.
        this.setTitleFormatter(day -> this.formatTitle(MiscUtilsKt.toLocalDate(day)));
        // The top bar height is a measured text height converted from pixels to dp, plus 18 dp.
        // For example, 64 px at density 2.0 gives 32 dp and a 50 dp top bar.
        int textSize = (int) TextMeasurer.measure("", 24, 2, 0, false, 4).height;
        Context viewContext = this.getContext();
        float textHeightDp = textSize / DisplayMetricsUtils.getDisplayMetrics(viewContext, "resources").density;
        this.setTopbarHeightDp((int) textHeightDp + 18);

        // The title and both arrow buttons are found by id and share one tint value. The title
        // also gets a headline appearance with no font padding.
        View monthNameView = findViewById(R.id.month_name);
        this.titleTextView = (TextView) monthNameView;
        this.titleTextView.setIncludeFontPadding(false);
        this.titleTextView.setTextColor(p_2.p(this));
        TextAppearanceHelper.setTextAppearance(this.titleTextView,
                com.karumi.dexter.R.style.TextAppearance_MaterialComponents_Headline5);
        this.titleTextView.setTypeface(null, 1);
        ImageButton imageButton = (ImageButton) this.findViewById(R.id.previous);
        imageButton.setImageTintList(ColorStateList.valueOf(p_2.p(this)));
        imageButton = (ImageButton) this.findViewById(R.id.next);
        imageButton.setImageTintList(ColorStateList.valueOf(p_2.p(this)));
        // The scope button switches between week and month mode through ScopeToggleClickListener.
        View scopeView = this.findViewById(R.id.scope);
        ImageButton scopeButton = (ImageButton) scopeView;
        scopeButton.setOnClickListener(new ScopeToggleClickListener(this));
        // Reading the decorator here creates it through the lazy holder and registers it, so entry
        // days get marked once setEntryDates fills its set.
        EntryDatesDecorator entryDatesDecorator = this.getEntryDatesDecorator();
        if (entryDatesDecorator != null) {
            this.addDecorator(entryDatesDecorator);
        }
        this.setOnTitleClickListener(new CalendarClickListener(this));
    }

    private final EntryDatesDecorator getEntryDatesDecorator() {
        return (EntryDatesDecorator) this.entryDatesDecoratorLazy.getValue();
    }

    /**
     * After the base class handles the click, the title is set to the clicked day's formatTitle
     * text. selectDate also ends here, so a selection made in code updates the title too.
     */
    @Override
    public void onDateClicked(CalendarDay date, boolean adjustON) {
        super.onDateClicked(date, adjustON);
        this.titleTextView.setText(this.formatTitle(MiscUtilsKt.toLocalDate(date)));
    }

    public final WeakReference<ViewGroup> getRootViewRef() {
        return this.rootViewRef;
    }

    public final void setRootView(WeakReference<ViewGroup> rootView) {
        this.rootViewRef = rootView;
    }

    /**
     * Formats the date's instant with Android DateUtils and the fixed flag value 65588, using the
     * view's context.
     */
    public final String formatTitle(DateTime date) {
        return DateUtils.formatDateTime(this.getContext(), date.getMillis(), 65588);
    }

    /**
     * Returns a new yyyyMMdd formatter with US locale on each call, matching the keys that
     * hasEntry and EntryDatesDecorator build. A fresh instance keeps SimpleDateFormat's mutable
     * parse state out of sharing with the background coroutine that uses it.
     */
    public static final SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US);
    }

    /**
     * Sets the shown date range, widened to the entry dates, and moves to its end.
     */
    public final void setDisplayRange(DateTime minimumDate, DateTime maximumDate, boolean makeSelected) {
        // The entry bounds widen the request: an earliest entry before minimumDate replaces it,
        // and a latest entry after maximumDate replaces that.
        DateTime earliestEntry = this.minAllowedDate;
        DateTime latestEntry = this.maxAllowedDate;
        if (earliestEntry != null && earliestEntry.isBefore(minimumDate)) {
            minimumDate = earliestEntry;
        }

        if (latestEntry != null && latestEntry.isAfter(maximumDate)) {
            maximumDate = latestEntry;
        }

        // Only a change of year or month at either end is applied. A new minimum on day 20 of the
        // same month as a startDate on day 5 leaves the range, selection and page untouched, and
        // startDate keeps day 5.
        if (minimumDate.getYear() != this.startDate.getYear() || minimumDate.getMonthOfYear() != this.startDate.getMonthOfYear() || maximumDate.getYear() != this.endDate.getYear() || maximumDate.getMonthOfYear() != this.endDate.getMonthOfYear()) {
            this.startDate = minimumDate;
            this.endDate = maximumDate;
            MaterialCalendarView.StateBuilder flags = this.state.edit();
            flags.minDate = p_2.B(this.startDate);
            flags.maxDate = p_2.B(this.endDate);
            flags.commit();
            // With makeSelected, the new end becomes the selected day; otherwise any selection is
            // cleared. Either way the calendar pages to the end with animation.
            if (makeSelected) {
                this.setSelectedDate(p_2.B(this.endDate));
                this.setCurrentDate(p_2.B(this.endDate), true);
            } else {
                this.clearSelection();
                this.setCurrentDate(p_2.B(this.endDate), true);
            }
        }
    }

    /**
     * A date outside the range widens only the side it falls on, and that call also clears the
     * selection and pages to the end. makeVisible then pages to the date itself.
     */
    public final void selectDate(DateTime date, boolean makeVisible) {
        if (date.isBefore(this.startDate)) {
            this.setDisplayRange(date, this.endDate, false);
        } else if (date.isAfter(this.endDate)) {
            this.setDisplayRange(this.startDate, date, false);
        }

        if (makeVisible) {
            this.setCurrentDate(p_2.B(date), true);
        }

        // In any selection mode other than 1, the selection is cleared before the date goes to
        // onDateClicked, which also sets the title.
        if (this.getSelectionMode() != 1) {
            this.clearSelection();
        }

        this.onDateClicked(p_2.B(date), true);
    }

    /**
     * Each call cancels the previous entries job, whose cancellation check then stops it, and
     * starts SetEntryDatesCoroutine on GlobalScope with the view held both weakly and directly.
     */
    public final void setEntryDates(Set<String> dates, boolean selectIfEmpty) {
        WeakReference<CalendarView> viewRef = new WeakReference<>(this);
        Job previousJob = this.entriesJob;
        if (previousJob != null) {
            previousJob.cancel((CancellationException) null);
        }

        // The job reference is filled only after launch returns, so the coroutine may still read
        // null there; it then treats itself as not cancelled.
        ObjectRef<Job> jobRef = new ObjectRef<>();
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SetEntryDatesCoroutine(viewRef, dates, jobRef, selectIfEmpty, this, null));
        jobRef.element = job;
        this.entriesJob = job;
    }

    /**
     * Looks the date up by its yyyyMMdd US-locale key in the decorator's set, so it matches only
     * keys in exactly that form.
     */
    public final boolean hasEntry(Date date) {
        return this.getEntryDatesDecorator().entryDates.contains(DateConverter.toDateTime(date).toString("yyyyMMdd", Locale.US));
    }

    /**
     * Both ends pass through normalizeDate before conversion. A start after the end returns false
     * with no lookup, and equal ends check a single day.
     */
    public final boolean hasEntryBetween(Date startDate, Date endDate) {
        DateTime cursor = DateConverter.toDateTime(MediaUtilsKt.normalizeDate(startDate));
        DateTime end = DateConverter.toDateTime(MediaUtilsKt.normalizeDate(endDate));
        // walks day by day from the start to the end, both included
        while (!cursor.isAfter(end)) {
            if (this.hasEntry(cursor.toDate())) {
                return true;
            }
            cursor = cursor.plusDays(1);
        }

        return false;
    }

    /**
     * Static access to the private lazy getter, for the coroutine classes that update the
     * decorator.
     */
    public static final EntryDatesDecorator entryDecoratorOf(CalendarView view) {
        return view.getEntryDatesDecorator();
    }

    /**
     * Uses the same widening and the same year-or-month test as setDisplayRange, but leaves the
     * selection and the current page alone; UpdateDisplayRangeCoroutine calls it.
     */
    public static final void applyDisplayRange(CalendarView view, DateTime minimumDate, DateTime maximumDate) {
        // the range update resets the title, so the current text is put back afterwards
        CharSequence title = view.titleTextView.getText();
        DateTime earliestEntry = view.minAllowedDate;
        DateTime latestEntry = view.maxAllowedDate;
        if (earliestEntry != null && earliestEntry.isBefore(minimumDate)) {
            minimumDate = earliestEntry;
        }

        if (latestEntry != null && latestEntry.isAfter(maximumDate)) {
            maximumDate = latestEntry;
        }

        if (minimumDate.getYear() != view.startDate.getYear() || minimumDate.getMonthOfYear() != view.startDate.getMonthOfYear() || maximumDate.getYear() != view.endDate.getYear() || maximumDate.getMonthOfYear() != view.endDate.getMonthOfYear()) {
            view.startDate = minimumDate;
            view.endDate = maximumDate;
            MaterialCalendarView.StateBuilder flags = view.state.edit();
            flags.minDate = p_2.B(view.startDate);
            flags.maxDate = p_2.B(view.endDate);
            flags.commit();
        }

        view.titleTextView.setText(title);
    }

    /**
     * Marks each day whose yyyyMMdd key is in entryDates. The set starts empty, so no day is
     * marked until SetEntryDatesCoroutine replaces it.
     */
    public static final class EntryDatesDecorator implements DayViewDecorator {
        public final Context context;
        public Set<String> entryDates;

        public EntryDatesDecorator(Context context) {
            this.context = context;
            this.entryDates = EmptySet.INSTANCE;
        }

        @Override
        public void decorate(DayViewFacade view) {
            // The drawable is resolved from the theme on every decorate call, not cached.
            Drawable drawable = ColorTheme.resolveDrawable(this.context, R.drawable.calendar_event);
            view.c = drawable;
            view.b = true;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The day is formatted in the same yyyyMMdd US form as the keys, so plain string
            // equality decides the match.
            return this.entryDates.contains(MiscUtilsKt.toLocalDate(day).toString("yyyyMMdd", Locale.US));
        }
    }

    /**
     * Wraps the function in ScopeChangeListenerAdapter and replaces any earlier listener.
     */
    public final void setOnScopeChangeListener(Function1<? super CalendarMode, Unit> listener) {
        this.scopeChangeListener = new ScopeChangeListenerAdapter(listener);
    }

    /**
     * When bit value 2 of mask is set, makeVisible becomes true whatever was passed. For example,
     * mask 2 with makeVisible false still pages to the date.
     */
    public static void selectDate(CalendarView view, DateTime date, boolean makeVisible, int mask) {
        if ((mask & 2) != 0) {
            makeVisible = true;
        }
        view.selectDate(date, makeVisible);
    }

    /**
     * Bit value 2 of mask forces selectIfEmpty to false; with mask 0 the passed value is kept.
     */
    public static void setEntryDates(CalendarView view, Set dates, boolean selectIfEmpty, int mask) {
        if ((mask & 2) != 0) {
            selectIfEmpty = false;
        }
        view.setEntryDates(dates, selectIfEmpty);
    }

    /**
     * Bit value 4 of mask forces makeSelected to true. For example, mask 6 has that bit set and
     * mask 2 does not.
     */
    public static void setMinDateFromAccount(CalendarView view, Account account, DateTime maximumDate, boolean makeSelected, int mask) {
        if ((mask & 4) != 0) {
            makeSelected = true;
        }
        view.setMinDateFromAccount(account, maximumDate, makeSelected);
    }

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * On leaving the window, a picker dialog still reachable through cancelTaskRef is dismissed; a
     * null or cleared reference is skipped.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WeakReference<DateTimePickerDialog> reference = this.cancelTaskRef;
        if (reference != null) {
            BaseDialog dialog = reference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Callback for calendar mode changes, set through setOnScopeChangeListener.
     */
    public interface ScopeChangeListener {
        void onScopeChanged(CalendarMode mode);
    }

    /**
     * Picks a birthday as the range minimum and passes it to setDisplayRange. When getIndex()
     * returns 1000, it uses the earliest birthday among the linked accounts; otherwise it uses the
     * account's own.
     */
    public final void setMinDateFromAccount(Account account, DateTime maximumDate, boolean makeSelected) {
        DateTime minimumDate;
        if (account.getIndex() == 1000) {
            Iterable<? extends Account> accounts = account.getAccounts();
            if (accounts != null) {
                // the linked account with the earliest birthday
                Iterator<? extends Account> iterator = accounts.iterator();
                Account oldest = null;
                if (iterator.hasNext()) {
                    oldest = iterator.next();
                    if (iterator.hasNext()) {
                        long oldestTime = oldest.getBirthday().getTime();
                        // A candidate replaces the current one only when strictly earlier, so ties
                        // keep the first seen. Birthday times 300, 100, 100 pick the second
                        // account.
                        do {
                            Account candidate = iterator.next();
                            long time = candidate.getBirthday().getTime();
                            if (oldestTime > time) {
                                oldest = candidate;
                                oldestTime = time;
                            }
                        } while (iterator.hasNext());
                    }
                }

                // An empty account list, or an oldest account with no birthday, falls back to the
                // account's own birthday.
                if (oldest != null) {
                    Date birthday = oldest.getBirthday();
                    if (birthday != null) {
                        minimumDate = DateConverter.toDateTime(birthday);
                    } else {
                        minimumDate = DateConverter.toDateTime(account.getBirthday());
                    }
                } else {
                    minimumDate = DateConverter.toDateTime(account.getBirthday());
                }
            } else {
                minimumDate = DateConverter.toDateTime(account.getBirthday());
            }

            this.setDisplayRange(minimumDate, maximumDate, makeSelected);
        } else {
            minimumDate = DateConverter.toDateTime(account.getBirthday());
            this.setDisplayRange(minimumDate, maximumDate, makeSelected);
        }
    }
}

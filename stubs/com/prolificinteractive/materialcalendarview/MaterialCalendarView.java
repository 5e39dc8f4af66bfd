// Stand-in for material-calendarview's MaterialCalendarView (com.prolificinteractive:material-calendarview), whose served AAR needs the unserved support library: a month or week calendar with selection and decorators.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import calendarformat.DayTextFormatter;
import calendarpager.CalendarPagerAdapter;
import calendarpager.DayViewDecorator;
import calendarpager.DayViewFacade;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;
    /**
     * These two values are swapped against the library, where SHOW_OTHER_MONTHS is 1 and
     * SHOW_OUT_OF_RANGE is 2, so only code that names the constants gets the same result.
     */
    public static final int SHOW_OUT_OF_RANGE = 1;
    public static final int SHOW_OTHER_MONTHS = 2;

    /** The settings of the calendar: state.edit() starts a change, which StateBuilder.commit() applies. */
    public final State state = new State();
    /** The day decorators. */
    public final ArrayList<DayViewDecorator> p = new ArrayList<>();
    /** Applies the decorators to the days. */
    public final CalendarPagerAdapter s;

    private CalendarMode calendarMode = CalendarMode.MONTHS;
    private int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private boolean showWeekDays = true;
    private CalendarDay currentDate;
    private final ArrayList<CalendarDay> selectedDates = new ArrayList<>();
    private int selectionMode = SELECTION_MODE_SINGLE;
    /**
     * Starts at 0, so no days outside the page or range are drawn, while the library's default
     * also shows decorated disabled days.
     */
    private int showOtherDates = 0;
    private boolean allowClickDaysOutsideCurrentMonth = true;
    private int selectionColor;
    private int tileHeight;
    private DayTextFormatter titleFormatter;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    private final LinearLayout topbar;
    private final TextView title;
    private final ImageButton buttonPast;
    private final ImageButton buttonFuture;
    private final ImageButton buttonScope;
    private final WeekDaysView weekDaysView;
    private final DaysView daysView;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList textColors = ColorStateList.valueOf(Color.BLACK);

    public MaterialCalendarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        tileHeight = (int) (44 * density);
        TypedValue accent = new TypedValue();
        selectionColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : Color.GRAY;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        s = new CalendarPagerAdapter(this);
        s.s = p;

        topbar = new LinearLayout(context);
        topbar.setOrientation(HORIZONTAL);
        topbar.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = new ImageButton(context);
        buttonPast.setId(idOf("previous"));
        buttonPast.setBackground(null);
        buttonPast.setImageResource(android.R.drawable.ic_media_previous);
        buttonPast.setOnClickListener(v -> showPage(-1));
        title = new TextView(context);
        title.setId(idOf("month_name"));
        title.setGravity(Gravity.CENTER);
        buttonScope = new ImageButton(context);
        buttonScope.setId(idOf("scope"));
        buttonScope.setBackground(null);
        buttonFuture = new ImageButton(context);
        buttonFuture.setId(idOf("next"));
        buttonFuture.setBackground(null);
        buttonFuture.setImageResource(android.R.drawable.ic_media_next);
        buttonFuture.setOnClickListener(v -> showPage(1));
        topbar.addView(buttonPast, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topbar.addView(buttonScope, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        topbar.addView(buttonFuture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, tileHeight));
        weekDaysView = new WeekDaysView(context);
        addView(weekDaysView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        daysView = new DaysView(context);
        addView(daysView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        currentDate = pageStart(CalendarDay.today());
        updateTopbar();
    }

    // The app's id of that name, so that the app finds the calendar's views; a new id without one.
    private int idOf(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** The settings of the calendar. */
    public final class State {
        /** Starts a change of the settings from their current values. */
        public StateBuilder edit() {
            StateBuilder builder = new StateBuilder();
            builder.calendarMode = calendarMode;
            builder.firstDayOfWeek = firstDayOfWeek;
            builder.minDate = minDate;
            builder.maxDate = maxDate;
            builder.showWeekDays = showWeekDays;
            return builder;
        }
    }

    /**
     * A change of the settings: the mode, the first day of the week, cacheCurrentPosition keeps the shown page
     * instead of moving to the selected day, minDate and maxDate the first and last day that can be shown,
     * showWeekDays shows the names of the week days. commit() applies it.
     */
    public final class StateBuilder {
        public CalendarMode calendarMode;
        public int firstDayOfWeek;
        public boolean cacheCurrentPosition;
        public CalendarDay minDate;
        public CalendarDay maxDate;
        public boolean showWeekDays;

        public void commit() {
            MaterialCalendarView.this.commit(this);
        }
    }

    private void commit(StateBuilder change) {
        CalendarDay anchor = !change.cacheCurrentPosition && !selectedDates.isEmpty() ? selectedDates.get(selectedDates.size() - 1) : currentDate;
        calendarMode = change.calendarMode != null ? change.calendarMode : CalendarMode.MONTHS;
        firstDayOfWeek = change.firstDayOfWeek >= Calendar.SUNDAY && change.firstDayOfWeek <= Calendar.SATURDAY ? change.firstDayOfWeek : firstDayOfWeek;
        minDate = change.minDate;
        maxDate = change.maxDate;
        showWeekDays = change.showWeekDays;
        for (int i = selectedDates.size() - 1; i >= 0; i--) {
            if (!selectedDates.get(i).isInRange(minDate, maxDate)) {
                selectedDates.remove(i);
            }
        }
        weekDaysView.setVisibility(showWeekDays ? VISIBLE : GONE);
        setCurrentDate(anchor);
        daysView.requestLayout();
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean enabled) {
        allowClickDaysOutsideCurrentMonth = enabled;
    }

    public void setDateTextAppearance(int resId) {
        TextView prototype = new TextView(getContext());
        TextViewCompat.setTextAppearance(prototype, resId);
        textPaint.setTextSize(prototype.getTextSize());
        textPaint.setTypeface(prototype.getTypeface());
        textColors = prototype.getTextColors();
        daysView.invalidate();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        daysView.invalidate();
    }

    /** Which days out of the current month or range are shown: SHOW_OUT_OF_RANGE, SHOW_OTHER_MONTHS. */
    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        daysView.invalidate();
    }

    public void setLeftArrow(int resId) {
        buttonPast.setImageResource(resId);
    }

    public void setRightArrow(int resId) {
        buttonFuture.setImageResource(resId);
    }

    /** 0 for horizontal and 1 for vertical title changes; the title changes without animation. */
    public void setTitleAnimationOrientation(int orientation) {
    }

    public void setTileHeightDp(int dp) {
        tileHeight = (int) (dp * getResources().getDisplayMetrics().density);
        daysView.requestLayout();
        weekDaysView.requestLayout();
    }

    public void setTopbarHeightDp(int dp) {
        topbar.getLayoutParams().height = (int) (dp * getResources().getDisplayMetrics().density);
        topbar.requestLayout();
    }

    public void setTitleFormatter(DayTextFormatter formatter) {
        titleFormatter = formatter;
        updateTopbar();
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public CalendarMode getCalendarMode() {
        return calendarMode;
    }

    public CalendarDay getMinimumDate() {
        return minDate;
    }

    public CalendarDay getMaximumDate() {
        return maxDate;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /** SELECTION_MODE_NONE, _SINGLE, _MULTIPLE or _RANGE; a narrower mode drops the extra selected days. */
    public void setSelectionMode(int mode) {
        int old = selectionMode;
        selectionMode = mode;
        // Switching to SELECTION_MODE_RANGE keeps the current selection in this stub, while the
        // library clears it. An unknown mode is kept too and then acts as single selection in
        // onDateClicked, while the library falls back to SELECTION_MODE_NONE.
        if (mode == SELECTION_MODE_NONE) {
            clearSelection();
        } else if (mode == SELECTION_MODE_SINGLE && (old == SELECTION_MODE_MULTIPLE || old == SELECTION_MODE_RANGE) && selectedDates.size() > 1) {
            CalendarDay last = selectedDates.get(selectedDates.size() - 1);
            selectedDates.clear();
            selectedDates.add(last);
            daysView.invalidate();
        }
    }

    /** Adds a day decorator and applies the decorators again. */
    public void addDecorator(DayViewDecorator decorator) {
        // A null decorator is added to the list here, while the library returns without adding it.
        p.add(decorator);
        s.o();
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    /** Selects only this day, without telling the listeners; null clears the selection. */
    public void setSelectedDate(CalendarDay day) {
        // The old days are dropped here without telling the listener, while the library clears
        // them through clearSelection, which reports each one as unselected.
        selectedDates.clear();
        if (day != null && day.isInRange(minDate, maxDate)) {
            selectedDates.add(day);
        }
        daysView.invalidate();
    }

    /** Clears the selection; the listener hears of each day unselected. */
    public void clearSelection() {
        List<CalendarDay> old = new ArrayList<>(selectedDates);
        selectedDates.clear();
        daysView.invalidate();
        for (CalendarDay day : old) {
            dispatchDateSelected(day, false);
        }
    }

    /**
     * A day clicked or picked: selects it as the selection mode says (in range mode a second day
     * selects the days between) and tells the listeners.
     */
    public void onDateClicked(CalendarDay date, boolean nowSelected) {
        switch (selectionMode) {
            case SELECTION_MODE_NONE:
                return;
            case SELECTION_MODE_MULTIPLE:
                selectedDates.remove(date);
                if (nowSelected) {
                    selectedDates.add(date);
                }
                daysView.invalidate();
                dispatchDateSelected(date, nowSelected);
                return;
            case SELECTION_MODE_RANGE:
                if (selectedDates.size() == 1 && !selectedDates.get(0).equals(date)) {
                    CalendarDay first = selectedDates.get(0);
                    CalendarDay from = first.isAfter(date) ? date : first;
                    CalendarDay to = first.isAfter(date) ? first : date;
                    selectedDates.clear();
                    for (CalendarDay day = from; !day.isAfter(to); day = day.plusDays(1)) {
                        selectedDates.add(day);
                    }
                    daysView.invalidate();
                    if (rangeListener != null) {
                        rangeListener.onRangeSelected(this, getSelectedDates());
                    }
                    return;
                }
                if (selectedDates.size() != 1) {
                    selectedDates.clear();
                }
                selectedDates.remove(date);
                if (nowSelected) {
                    selectedDates.add(date);
                }
                daysView.invalidate();
                dispatchDateSelected(date, nowSelected);
                return;
            default:
                selectedDates.clear();
                selectedDates.add(date);
                daysView.invalidate();
                dispatchDateSelected(date, true);
        }
    }

    private void dispatchDateSelected(CalendarDay day, boolean selected) {
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, selected);
        }
    }

    /** The first day of the page shown. */
    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(CalendarDay day) {
        setCurrentDate(day, true);
    }

    /** Shows the page holding the day, kept within the minimum and maximum dates; no animation. */
    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        if (day == null) {
            return;
        }
        if (minDate != null && day.isBefore(minDate)) {
            day = minDate;
        } else if (maxDate != null && day.isAfter(maxDate)) {
            day = maxDate;
        }
        currentDate = pageStart(day);
        updateTopbar();
        daysView.invalidate();
    }

    private CalendarDay pageStart(CalendarDay day) {
        if (calendarMode == CalendarMode.WEEKS) {
            return day.plusDays(-Math.floorMod(day.dayOfWeek() - firstDayOfWeek, 7));
        }
        return day.firstOfMonthPlus(0);
    }

    private CalendarDay pageEnd(CalendarDay start) {
        return calendarMode == CalendarMode.WEEKS ? start.plusDays(6) : start.firstOfMonthPlus(1).plusDays(-1);
    }

    private CalendarDay pageAfter(CalendarDay start, int pages) {
        return calendarMode == CalendarMode.WEEKS ? start.plusDays(7L * pages) : start.firstOfMonthPlus(pages);
    }

    private boolean canShowPage(int direction) {
        CalendarDay start = pageAfter(currentDate, direction);
        return direction < 0 ? minDate == null || !pageEnd(start).isBefore(minDate) : maxDate == null || !start.isAfter(maxDate);
    }

    private void showPage(int direction) {
        if (canShowPage(direction)) {
            currentDate = pageAfter(currentDate, direction);
            updateTopbar();
            daysView.invalidate();
        }
    }

    private void updateTopbar() {
        CharSequence text;
        if (titleFormatter != null) {
            text = titleFormatter.formatDay(currentDate);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(currentDate.getYear(), currentDate.getMonth() - 1, currentDate.getDay());
            text = new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(calendar.getTime());
        }
        title.setText(text);
        buttonPast.setEnabled(canShowPage(-1));
        buttonPast.setAlpha(buttonPast.isEnabled() ? 1f : 0.3f);
        buttonFuture.setEnabled(canShowPage(1));
        buttonFuture.setAlpha(buttonFuture.isEnabled() ? 1f : 0.3f);
        buttonScope.setImageResource(calendarMode == CalendarMode.WEEKS ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
    }

    // The first day drawn on the page: the page start, or the start of its week in month mode.
    private CalendarDay firstShownDay() {
        return currentDate.plusDays(-Math.floorMod(currentDate.dayOfWeek() - firstDayOfWeek, 7));
    }

    private final class WeekDaysView extends View {
        WeekDaysView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (textPaint.getTextSize() * 2));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
            float cell = getWidth() / 7f;
            textPaint.setColor(textColors.getDefaultColor());
            textPaint.setAlpha(160);
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            for (int i = 0; i < 7; i++) {
                int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
                canvas.drawText(names[dayOfWeek], cell * i + cell / 2f, y, textPaint);
            }
        }
    }

    private final class DaysView extends View {
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector gestures;

        DaysView(Context context) {
            super(context);
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onTap(e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (Math.abs(velocityX) > Math.abs(velocityY) * 1.5f) {
                        showPage(velocityX < 0 ? 1 : -1);
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), calendarMode.visibleWeeksCount * tileHeight);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event) || super.onTouchEvent(event);
        }

        private boolean inPage(CalendarDay day) {
            return calendarMode == CalendarMode.WEEKS
                    || (day.getYear() == currentDate.getYear() && day.getMonth() == currentDate.getMonth());
        }

        private void onTap(float x, float y) {
            int column = (int) (x / (getWidth() / 7f));
            int row = (int) (y / tileHeight);
            if (column < 0 || column > 6 || row < 0 || row >= calendarMode.visibleWeeksCount) {
                return;
            }
            CalendarDay day = firstShownDay().plusDays(row * 7L + column);
            if (!day.isInRange(minDate, maxDate)) {
                return;
            }
            if (!inPage(day)) {
                if (!allowClickDaysOutsideCurrentMonth || (showOtherDates & SHOW_OTHER_MONTHS) == 0) {
                    return;
                }
                setCurrentDate(day);
            }
            onDateClicked(day, !selectedDates.contains(day));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float radius = Math.min(cellWidth, tileHeight) / 2f - getResources().getDisplayMetrics().density * 2;
            CalendarDay first = firstShownDay();
            for (int index = 0; index < calendarMode.visibleWeeksCount * 7; index++) {
                CalendarDay day = first.plusDays(index);
                boolean inRange = day.isInRange(minDate, maxDate);
                boolean inPage = inPage(day);
                if ((!inPage && (showOtherDates & SHOW_OTHER_MONTHS) == 0) || (!inRange && (showOtherDates & SHOW_OUT_OF_RANGE) == 0)) {
                    continue;
                }
                float left = (index % 7) * cellWidth;
                float top = (index / 7) * tileHeight;
                float cx = left + cellWidth / 2f;
                float cy = top + tileHeight / 2f;
                DayViewFacade decoration = s.decorationOf(day);
                if (decoration != null && decoration.c != null) {
                    Drawable background = decoration.c;
                    background.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
                    background.draw(canvas);
                }
                boolean selected = selectedDates.contains(day);
                if (selected) {
                    circlePaint.setColor(selectionColor);
                    canvas.drawCircle(cx, cy, radius, circlePaint);
                }
                textPaint.setColor(selected ? Color.WHITE : textColors.getDefaultColor());
                textPaint.setAlpha(inRange && inPage ? 255 : 90);
                Typeface typeface = textPaint.getTypeface();
                textPaint.setFakeBoldText(day.equals(CalendarDay.today()) && (typeface == null || !typeface.isBold()));
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
                textPaint.setFakeBoldText(false);
            }
        }
    }
}

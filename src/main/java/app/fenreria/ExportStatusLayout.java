/*
 * Builds the history tab's views in code and exposes them as fields for the screen that drives
 * them. The root frame stacks three layers: a scroll view with the calendar and the record views,
 * then an empty message pinned to the bottom and hidden at first, then a centred loading card on
 * top that starts visible. DayRecordsView keeps the day's records by status together with the
 * settings list. It rebuilds all its rows whenever the settings, the records or the highlight
 * change.
 */
package app.fenreria;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.calendar.CalendarView;
import app.records.RecordSelectionListener;
import app.records.RecordSummaryView;
import app.records.RecordTabsView;

/**
 * The living-record history tab: the calendar on top, then in a scroll view the day's records of
 * each kind, the day's totals and the record tabs; a loading card while the day loads and an empty
 * message when the day has no records.
 */
public final class ExportStatusLayout {
    public final Context context;
    public final FrameLayout rootLayout;
    public final CalendarView header;
    /**
     * The same view as header.
     */
    public final CalendarView calendarView;
    public final NestedScrollView contentScroll;
    public final LinearLayout recordsContainer;
    public final DayRecordsView statsView;
    public final RecordSummaryView chartView;
    public final RecordTabsView tableView;
    /**
     * The same view as tableView.
     */
    public final RecordTabsView recordTabs;
    public final MaterialCardView loadingCard;
    public final ProgressBar progressBar;
    public final NestedScrollView emptyStateScroll;
    /**
     * The same view as emptyStateScroll.
     */
    public final NestedScrollView emptyView;

    public ExportStatusLayout(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, truncated; at density 2.5 it gives 40.
        int margin = (int) (16 * density);

        header = new CalendarView(context);
        calendarView = header;

        statsView = new DayRecordsView(context);
        chartView = new RecordSummaryView(context);
        tableView = new RecordTabsView(context);
        recordTabs = tableView;
        recordsContainer = new LinearLayout(context);
        recordsContainer.setOrientation(LinearLayout.VERTICAL);
        // Inside the container the day's records come first, then the summary, then the tabs.
        recordsContainer.addView(statsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recordsContainer.addView(chartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recordsContainer.addView(tableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(recordsContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentScroll = new NestedScrollView(context);
        // The calendar sits inside the scroll view, so it scrolls away with the records instead of
        // staying fixed.
        contentScroll.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView emptyText = new TextView(context);
        emptyText.setText(R.string.msg_no_records_default);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setPadding(margin, margin, margin, margin);
        emptyStateScroll = new NestedScrollView(context);
        emptyStateScroll.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts gone while the loading card starts visible, so a new tab first looks as if it is
        // loading.
        emptyStateScroll.setVisibility(View.GONE);
        emptyView = emptyStateScroll;

        loadingCard = new MaterialCardView(context);
        progressBar = new ProgressBar(context);
        // 12 dp of padding around the spinner inside the card.
        int padding = (int) (12 * density);
        progressBar.setPadding(padding, padding, padding, padding);
        loadingCard.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootLayout = new FrameLayout(context);
        rootLayout.addView(contentScroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyParams.gravity = Gravity.BOTTOM;
        emptyParams.bottomMargin = margin;
        // Pinned to the bottom with a 16 dp margin, drawn over the content rather than replacing
        // it.
        rootLayout.addView(emptyStateScroll, emptyParams);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.gravity = Gravity.CENTER;
        // Added last, so the frame draws it above both the content and the empty message.
        rootLayout.addView(loadingCard, loadingParams);
    }

    /**
     * The day's records, one row a kind in the order of the settings, each record a button with
     * its time; a tap hands the record to the delegate, and one record can be highlighted.
     */
    public static final class DayRecordsView extends LinearLayout {
        /**
         * Weak, so this view does not keep a listener alive; it is read at tap time, so a delegate
         * set after the rows are built still gets taps.
         */
        public WeakReference<RecordSelectionListener> delegate;
        /**
         * Maps each status to its records; a later updateRecords for the same status replaces that
         * list. Rows follow the settings order, not this map's insertion order.
         */
        public final Map<Integer, List<MiveVo>> records = new LinkedHashMap<>();
        public List<MiveVoSetting> settings = new ArrayList<>();
        /**
         * Compared with equals when rows are built; null leaves every button unchecked.
         */
        public MiveVo highlighted;

        public DayRecordsView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void setDelegate(WeakReference<RecordSelectionListener> delegate) {
            this.delegate = delegate;
        }

        public void setSettings(List<MiveVoSetting> settings) {
            this.settings = settings;
            // Records and the highlight are dropped whenever the settings change, so they have to
            // be supplied again afterwards.
            records.clear();
            highlighted = null;
            rebuild();
        }

        public void updateRecords(Date date, int status, List<MiveVo> list) {
            records.put(status, list);
            rebuild();
        }

        public void clearRecords() {
            records.clear();
            rebuild();
        }

        public void highlight(MiveVo record) {
            highlighted = record;
            rebuild();
        }

        private void rebuild() {
            // Every change rebuilds all rows from scratch; no views are reused between calls.
            removeAllViews();
            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);
            for (MiveVoSetting setting : settings) {
                List<MiveVo> list = records.get(setting.getStatus());
                // Kinds with no records are left out, and records whose status has no setting are
                // never shown.
                if (list == null || list.isEmpty()) {
                    continue;
                }
                // Each shown kind gets its setting's name as a 14 sp heading with half padding
                // above it, which is 8 dp with the 16 dp padding.
                TextView title = new TextView(context);
                title.setText(setting.getName());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                title.setPadding(padding, padding / 2, padding, 0);
                addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                row.setPadding(padding, 0, padding, 0);
                for (final MiveVo record : list) {
                    MaterialButton button = new MaterialButton(context);
                    Date end = record.getEndTime();
                    // Without an end time the range runs from the start to the start, so the
                    // button shows a single time; the start time must be set.
                    long endMillis = end != null ? end.getTime() : record.getStartTime().getTime();
                    button.setText(DateUtils.formatDateRange(context, record.getStartTime().getTime(), endMillis, DateUtils.FORMAT_SHOW_TIME));
                    button.setCheckable(true);
                    // The check state is set from the highlight on every rebuild, so highlight()
                    // is what moves it.
                    button.setChecked(record.equals(highlighted));
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RecordSelectionListener listener = delegate != null ? delegate.get() : null;
                            if (listener != null) {
                                listener.onRecordSelected(record);
                            }
                        }
                    });
                    row.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Each kind's row scrolls sideways, so a day with many records of one kind stays
                // on one line.
                android.widget.HorizontalScrollView scroll = new android.widget.HorizontalScrollView(context);
                scroll.addView(row);
                addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}

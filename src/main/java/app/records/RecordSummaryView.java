/*
 * Shows one daily total per record setting in a card that RecordSummaryUi builds lazily.
 * setSettings rebuilds the card: settings are taken two at a time, and each pair gets a row of
 * names above a row of values. Value labels start as "-", are registered by status, and the view
 * is then hidden. updateSummary totals, for one status and one day, the records touching that day,
 * their time on it and their amount share, then writes the formatted result into that status's
 * label. Without an earlier setSettings there is no label and nothing happens.
 */
package app.records;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;

import com.karumi.dexter.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import app.dalnenor.ViewBuilderKt;
import app.auth.LayoutContextHelper;
import app.auth.LayoutFactory;
import app.mivevo.MiveVoEntry;
import app.mivevo.autocomplete.ChartContentListener;
import app.mivevo.autocomplete.RecordFormatter;
import app.util.DisplayMetricsUtils;
import app.widget.LinearDisplayMetrics;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RecordSummaryView extends FrameLayout implements ChartContentListener {

    /**
     * The last list given to setSettings, empty until then. updateSummary searches it for the
     * setting whose status matches.
     */
    public List<MiveVoSetting> settings;

    /**
     * Holds the RecordSummaryUi that SummaryUiInitializer builds on the first getValue. Later
     * calls return the same instance.
     */
    public final kotlin.Lazy uiLazy;

    private RecordSummaryUi getUi() {
        return (RecordSummaryUi) uiLazy.getValue();
    }

    public RecordSummaryView(Context context) {
        super(context);
        settings = kotlin.collections.EmptyList.INSTANCE;
        uiLazy = kotlin.LazyKt.lazy(new SummaryUiInitializer(context));
        LinearLayout root = getUi().rootLayout;
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.gravity = -1;
        addView(root, layoutParams);

    }

    /**
     * A repeat call replaces the previous rows, since labels and map entries are cleared first.
     * With three settings A, B and C, the chunks are [A, B] and [C]. That gives two name/value row
     * pairs with a divider between them, C in the left slots and the right slots blank.
     */
    public final void setSettings(List<MiveVoSetting> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "settings");

        settings = list;
        RecordSummaryUi recordSummaryUi = this.getUi();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "settings");
        recordSummaryUi.summaryViews.clear();
        recordSummaryUi.rowContainer.removeAllViews();

        int index = 0;

        // Settings are laid out two per row
        for (Object obj : (Iterable) kotlin.collections.CollectionsKt.chunked(list, 2)) {
            // index counts chunks, and the first chunk has index 0, so it gets no divider above
            // it.
            int index2 = index + 1;
            if (index >= 0) {
                final List<MiveVoSetting> list2 = (List) obj;

                // Create name views for current row
                ArrayList names = new ArrayList();
                // Two labels are made per row even for a one-setting chunk, so every row keeps two
                // equal columns.
                for (Object i : (Iterable) kotlin.ranges.RangesKt.until(0, 2)) {
                    Context ctx = recordSummaryUi.getContext();
                    TextView view = (TextView) ViewBuilderKt.createIdentifiedView(ctx, 0, p_2.y(ctx), TextView.class, -1);
                    androidx.core.widget.TextViewCompat.setTextAppearance(view, R.style.TextAppearance_MaterialComponents_Caption);
                    view.setTextColor(p_2.l(view));
                    names.add(view);
                }


                // Create value views for current row
                ArrayList values = new ArrayList();
                for (Object i2 : (Iterable) kotlin.ranges.RangesKt.until(0, 2)) {
                    Context ctx = recordSummaryUi.getContext();
                    TextView view = (TextView) ViewBuilderKt.createIdentifiedView(ctx, 0, p_2.y(ctx), TextView.class, -1);
                    androidx.core.widget.TextViewCompat.setTextAppearance(view, R.style.TextAppearance_MaterialComponents_Caption);
                    view.setTextColor(p_2.p(view));
                    view.setSingleLine();
                    view.setEllipsize(TextUtils.TruncateAt.END);
                    values.add(view);
                }

                // The chunk's size is taken once and rechecked on each pass. A change in the
                // middle of the loop throws ConcurrentModificationException.
                final int size = list2.size();
                int lastindex = kotlin.collections.CollectionsKt.getLastIndex(list2);
                if (lastindex >= 0) {
                    int i3 = 0;
                    while (true) {
                        if (list2.size() != size) {
                            throw new ConcurrentModificationException();
                        }
                        // Labels at the same position pair up. The name shows the setting name,
                        // and the value shows "-" until updateSummary fills it.
                        MiveVoSetting miveVoSetting = list2.get(i3);
                        ((TextView) names.get(i3)).setText(miveVoSetting.getName());
                        ((TextView) values.get(i3)).setText("-");
                        Map summaryViewMap = recordSummaryUi.summaryViews;
                        Integer status = miveVoSetting.getStatus();
                        Object summaryTextView = values.get(i3);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(summaryTextView, "summaryTextViews[index]");
                        // Labels are keyed by status. If two settings share one, the later label
                        // replaces the earlier in the map, so only the later label is ever
                        // updated.
                        summaryViewMap.put(status, summaryTextView);
                        if (i3 == lastindex) {
                            break;
                        }
                        i3++;
                    }
                }

                LinearLayout linearLayout = recordSummaryUi.rowContainer;
                // Rows after the first get a full-width divider of divider_height, with 4dp above
                // and below it.
                if (index != 0) {
                    View divider = new View(recordSummaryUi.context);
                    divider.setBackgroundColor(p_2.j(divider));

                    Context context = linearLayout.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                    int size2 = context.getResources().getDimensionPixelSize(com.briberix.www.parentingdiary.R.dimen.divider_height);
                    ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, size2);
                    Context context1 = linearLayout.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "context");
                    layoutParams4.topMargin = (int) (4 * DisplayMetricsUtils.getDisplayMetrics(context1, "resources").density);

                    layoutParams4.bottomMargin = layoutParams4.topMargin;
                    linearLayout.addView(divider, layoutParams4);

                }
                final LinearLayout linearLayout2 = LayoutFactory.withGravity(LayoutContextHelper.newLinearLayout(linearLayout, "context", 0), -1, 16);
                View view2 = (View) names.get(0);
                // Width 0 with weight 1 makes the two columns split the row equally. The right
                // column also gets a 12dp gap.
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, -2);
                layoutParams5.gravity = -1;
                layoutParams5.weight = 1.0f;
                linearLayout2.addView(view2, layoutParams5);

                View view3 = (View) names.get(1);
                LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(0, -2);
                layoutParams8.gravity = -1;
                layoutParams8.weight = 1.0f;
                Context size4 = linearLayout2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(size4, "context");
                int i5 = (int) (DisplayMetricsUtils.getDisplayMetrics(size4, "resources").density * 12);
                layoutParams8.leftMargin = i5;
                linearLayout2.addView(view3, layoutParams8);
                linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(-1, -2));

                Context context2 = linearLayout.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
                // The value row is added after the name row, so each value sits under its name in
                // the same column.
                final LinearLayout linearLayout3 = LayoutFactory.withGravity(p_2.C(context2, 0), -1, 16);
                View view4 = (View) values.get(0);
                LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(0, -2);
                layoutParams9.gravity = -1;
                layoutParams9.weight = 1.0f;
                linearLayout3.addView(view4, layoutParams9);

                View vieww = (View) values.get(1);
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, -2);
                layoutParams6.gravity = -1;
                layoutParams6.weight = 1.0f;
                int size5 = (int) (LinearDisplayMetrics.getDisplayMetrics(linearLayout3, "context", "resources").density * 12);
                layoutParams6.leftMargin = size5;
                linearLayout3.addView(vieww, layoutParams6);

                LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
                linearLayout.addView(linearLayout3, layoutParams7);

            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            index = index2;
        }
        // The view is hidden after every rebuild, even when settings were supplied.
        setVisibility(View.GONE);
    }

    /**
     * Walks each record's covered days to the one matching date and takes the slice of the record
     * inside that day. It adds 1 to leftAmount, the slice's milliseconds to createdAt and its
     * amount share to rightAmount. The walk stops at the first match, so a record counts at most
     * once.
     */
    public final void updateSummary(Date date, int i, List<MiveVo> list) {
        MiveVoEntry miveVoEntry = new MiveVoEntry();

        miveVoEntry.type = i;

        Iterator<MiveVo> it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            int i2 = 0;
            if (!hasNext) {
                break;
            }
            MiveVo next = it.next();
            // Amount per second over the whole record, with the duration in whole seconds. An
            // amount of 120 over 4 hours (14400 s) gives about 0.00833.
            double amount = (double) next.getAmount() / ((next.getEndTime().getTime() - next.getStartTime().getTime()) / 1000);
            ArrayList<Date> coveredTimes = next.getCoveredTimes();
            for (Date date2 : coveredTimes) {
                int i3 = i2 + 1;
                // Part of the record that falls on the day of date2
                Date obj = date2;
                if(i2 == 0){
                    obj = next.getStartTime();
                }

                Date obj2 = next.getEndTime();
                // The first day starts at the record's start and the others at their covered date.
                // Every day but the last ends at the next local midnight, and the last ends at the
                // record's end. For 22:00 to 02:00 covering [Mon, Tue], that gives Mon 22:00 to
                // midnight and Tue's covered date to 02:00.
                if(i2 != coveredTimes.size() - 1){
                    obj2 = new org.joda.time.LocalDate(date2).plusDays(1).toDate();
                }

                // Matches the day by comparing the year and the day of the year.
                if (new org.joda.time.LocalDate(date).getYear() == new org.joda.time.LocalDate(date2).getYear() && new org.joda.time.LocalDate(date).getDayOfYear() == new org.joda.time.LocalDate(date2).getDayOfYear()) {
                    long time = obj2.getTime() - obj.getTime();
                    // One-day records keep their full amount, and longer ones get the rate times
                    // the slice's seconds, rounded. In the example above, the 7200 s Monday slice
                    // gives 7200 × 0.00833 ≈ 60.
                    int amount2 = coveredTimes.size() == 1 ? next.getAmount() : kotlin.math.MathKt.roundToInt((double) time / 1000 * amount);

                    miveVoEntry.leftAmount++;
                    miveVoEntry.createdAt += time;
                    miveVoEntry.rightAmount += amount2;
                    break;
                }
                i2 = i3;
            }
        }

        // If no label exists for this status, as before setSettings or for a status no setting
        // has, nothing is formatted or shown.
        TextView textView = getUi().summaryViews.get(Integer.valueOf(i));
        if (textView == null) {
            return;
        }
        // The first setting with this status, or null if there is none. It is passed to the
        // formatter together with the totals.
        MiveVoSetting matchingSetting = null;
        for (MiveVoSetting setting : settings) {
            if (setting.getStatus() == i) {
                matchingSetting = setting;
                break;
            }
        }
        textView.setText(RecordFormatter.formatDailySummary(this, miveVoEntry, matchingSetting));
    }
}

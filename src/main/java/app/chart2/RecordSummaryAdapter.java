/*
 * Builds the rows of a statistics list from the record settings and binds each row into a panel
 * that holds a pager of statistics pages, a page indicator, a coloured legend and three text
 * labels. rebuildRows derives the rows from the settings that are in use, so setSettings must come
 * first; it pairs each type with its counterpart and adds a feeding term row of type 1000.
 * Highlight events arrive through EventBus while the adapter is attached to a RecyclerView. They
 * travel as a bind payload to each row and then on to that row's inner pager adapter. The view
 * holder fills the labels when a chart point is selected.
 */
package app.chart2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.growth.picker.ResourceStrings;
import app.mivevo.MiveVoEntry;
import app.mivevo.autocomplete.ChartContentListener;
import app.mivevo.autocomplete.RecordFormatter;
import app.ui.ColorResolver;
import app.ui.MediaUtilsKt;
import app.util2.MiscUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import org.greenrobot.eventbus.EventBus;
import solrivia.sheet.StringResources;
import com.rd.PageIndicatorView;
import org.greenrobot.eventbus.Subscribe;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Each row is one RecordChartModel. The matching view holder keeps its own reference to the
 * settings list, which each full bind refreshes.
 */
public final class RecordSummaryAdapter extends RecyclerView.Adapter {
    public Account account = new Account();
    /**
     * Starts empty, so findSetting and the page and colour lookups find nothing until setSettings
     * is called.
     */
    public List<MiveVoSetting> settings = EmptyList.INSTANCE;
    /**
     * Only rebuildRows fills this list. Every row it builds has at least one selected type, which
     * the bind relies on when it reads the first type.
     */
    public final ArrayList<RecordChartModel> rows = new ArrayList<>();
    /**
     * Passed to each StatisticsAdapter created during a full bind, so pages bound after a
     * highlight event start with that highlight.
     */
    public Highlight highlight;

    /**
     * Scans the settings in order and returns the first one whose status matches, so with
     * duplicate statuses the earliest one wins. Returns null when none matches.
     */
    public final MiveVoSetting findSetting(int status) {
        Iterator<MiveVoSetting> iterator = this.settings.iterator();
        while (iterator.hasNext()) {
            MiveVoSetting setting = iterator.next();
            if (setting.getStatus() == status) {
                return setting;
            }
        }
        return null;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setSettings(List<MiveVoSetting> list) {
        this.settings = list;
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers for HighlightHolder events only while attached; the detach callback below
        // undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        StatsPanel statsPanel = new StatsPanel(context);
        // The holder starts with the settings list that is current when it is created; each
        // full bind refreshes it with the adapter's current list.
        List<MiveVoSetting> list = this.settings;
        return new SummaryViewHolder(statsPanel, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String string;
        Object next;
        Integer num;
        SummaryViewHolder summaryViewHolder = (SummaryViewHolder) viewHolder;
        // Refreshed on every full bind so the holder's name lookups in onDetailSelected use the
        // same list as the adapter.
        summaryViewHolder.settings = this.settings;
        RecordChartModel recordChartModel = this.rows.get(i);
        StatsPanel statsPanel = summaryViewHolder.binding;
        // Holders are recycled, so text left from a point selected on another row must be cleared
        // before the new row is shown.
        statsPanel.firstLabel.setText((CharSequence) null);
        statsPanel.secondLabel.setText((CharSequence) null);
        statsPanel.warningLabel.setText((CharSequence) null);
        TextView textView = statsPanel.warningLabel;
        ArrayList<Integer> arrayList = recordChartModel.selectedTypes;
        MiveVo.Companion companion = MiveVo.Companion;
        // The warning label only carries the longest-sleep line, so it is visible only for rows
        // that include the sleep type.
        textView.setVisibility(arrayList.contains(companion.getSLEEP()) ? View.VISIBLE : View.GONE);
        // The legend only appears for combined rows. Slot n shows the colour and name of
        // selectedTypes[n], and slots past the end of the list are cleared. For example, the row
        // [left, right] fills slot 0 with the left-side label and slot 1 with the right-side
        // label, and blanks any further slots with colour 0.
        if (recordChartModel.selectedTypes.size() >= 2) {
            statsPanel.tagFlow.setVisibility(View.VISIBLE);
            int i2 = 0;
            for (Pair<View, TextView> pair : statsPanel.itemPairs) {
                int i3 = i2 + 1;
                if (MediaUtilsKt.getIndices(recordChartModel.selectedTypes).contains(i2)) {
                    Object obj = recordChartModel.selectedTypes.get(i2);
                    int intValue = ((Number) obj).intValue();
                    View view = (View) pair.getFirst();
                    // Type 1000 is the feeding term row and uses a fixed resource colour. Other
                    // types use their setting's colour, and -1 (opaque white as an ARGB int) is
                    // used when no setting exists.
                    if (intValue == 1000) {
                        num = Integer.valueOf(ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorFeedingTerm));
                    } else {
                        MiveVoSetting miveVoSetting = findSetting(intValue);
                        if (miveVoSetting != null) {
                            num = Integer.valueOf(miveVoSetting.getColor());
                        } else {
                            num = Integer.valueOf(-1);
                        }
                    }
                    view.setBackgroundColor(num.intValue());
                    TextView textView2 = (TextView) pair.getSecond();
                    MiveVo.Companion companion2 = MiveVo.Companion;
                    // Left variants of nursing and pumping share one label, and so do the right
                    // variants. Bottle and excretion types get their own names, and any other type
                    // gets an empty label.
                    if (intValue != companion2.getBREAST_MILK_LEFT() && intValue != companion2.getBREAST_PUMPING_LEFT()) {
                        if (intValue != companion2.getBREAST_MILK_RIGHT() && intValue != companion2.getBREAST_PUMPING_RIGHT()) {
                            if (intValue == companion2.getBOTTLE_BREAST_MILK()) {
                                string = StringResources.getString(statsPanel.context, R.string.breast_milk, "resources.getString(stringResId)");
                            } else if (intValue == companion2.getBOTTLE_POWDERED_MILK()) {
                                string = StringResources.getString(statsPanel.context, R.string.powdered_milk, "resources.getString(stringResId)");
                            } else if (intValue == companion2.getDEFECATION()) {
                                string = StringResources.getString(statsPanel.context, R.string.defecation, "resources.getString(stringResId)");
                            } else if (intValue == companion2.getURINE()) {
                                string = StringResources.getString(statsPanel.context, R.string.urine, "resources.getString(stringResId)");
                            } else {
                                string = "";
                            }
                        } else {
                            string = StringResources.getString(statsPanel.context, R.string.right_side, "resources.getString(stringResId)");
                        }
                    } else {
                        string = StringResources.getString(statsPanel.context, R.string.left_side, "resources.getString(stringResId)");
                    }
                    textView2.setText(string);
                } else {
                    ((View) pair.getFirst()).setBackgroundColor(0);
                    ((TextView) pair.getSecond()).setText("");
                }
                i2 = i3;
            }
        } else {
            statsPanel.tagFlow.setVisibility(View.GONE);
        }
        // Works out the page count. The feeding row always has 1 page. Other rows start at 1, gain
        // a page if any type has an amount, and gain one more if any type's setting has input type
        // 1 or, failing that, if any record has a term of at least 60000. For example, an amount
        // type with one record of term 90000 gives 3 pages.
        int i4;
        if (!recordChartModel.selectedTypes.contains(1000)) {
            boolean hasAmount = false;
            ArrayList<Integer> arrayList2 = recordChartModel.selectedTypes;
            if (!(arrayList2 instanceof Collection) || !arrayList2.isEmpty()) {
                Iterator<Integer> it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    if (MiveVo.Companion.hasAmount(((Number) it2.next()).intValue())) {
                        hasAmount = true;
                        break;
                    }
                }
            }
            i4 = hasAmount ? 2 : 1;
            boolean hasInputTypeOne = false;
            ArrayList<Integer> arrayList3 = recordChartModel.selectedTypes;
            if (!(arrayList3 instanceof Collection) || !arrayList3.isEmpty()) {
                Iterator<Integer> it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    MiveVoSetting miveVoSetting2 = findSetting(((Number) it3.next()).intValue());
                    if (miveVoSetting2 != null && miveVoSetting2.getInputType() == 1) {
                        hasInputTypeOne = true;
                        break;
                    }
                }
            }
            if (!hasInputTypeOne) {
                boolean hasLongTerm = false;
                List<MiveVo> list = recordChartModel.records;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator<MiveVo> it5 = list.iterator();
                    while (it5.hasNext()) {
                        if (it5.next().getTerm() >= 60000L) {
                            hasLongTerm = true;
                            break;
                        }
                    }
                }
                if (hasLongTerm) {
                    i4++;
                }
            } else {
                i4++;
            }
        } else {
            i4 = 1;
        }
        ViewPager2 viewPager2 = statsPanel.pager;
        // A new pager adapter is created on every full bind, so the page count always matches this
        // row. The holder is held only weakly, so the pages do not keep a recycled holder alive.
        StatisticsAdapter statisticsAdapter = new StatisticsAdapter(i4, recordChartModel, this.settings, this.highlight);
        statisticsAdapter.listener = new WeakReference<>(summaryViewHolder);
        viewPager2.setAdapter(statisticsAdapter);
        PageIndicatorView pageIndicatorView = statsPanel.pageIndicator;
        // The indicator goes back to the first page and is hidden when there is only one page.
        pageIndicatorView.setCount(i4);
        pageIndicatorView.setSelection(0);
        pageIndicatorView.setVisibility(i4 != 1 ? View.VISIBLE : View.GONE);
        // Colours the indicator with the setting of the row's first type. When no setting matches,
        // the colour is left as it was.
        Iterator<MiveVoSetting> it6 = this.settings.iterator();
        while (true) {
            if (!it6.hasNext()) {
                next = null;
                break;
            } else {
                next = it6.next();
                if (((MiveVoSetting) next).getStatus() == ((Number) CollectionsKt.first(recordChartModel.selectedTypes)).intValue()) {
                    break;
                }
            }
        }
        MiveVoSetting miveVoSetting3 = (MiveVoSetting) next;
        if (miveVoSetting3 != null) {
            pageIndicatorView.setSelectedColor(miveVoSetting3.getColor());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        SummaryViewHolder summaryViewHolder = (SummaryViewHolder) viewHolder;
        Object payload = CollectionsKt.firstOrNull(list);
        Highlight highlight = null;
        if (payload instanceof Highlight) {
            highlight = (Highlight) payload;
        }
        if (highlight == null) {
            super.onBindViewHolder(summaryViewHolder, i, list);
            return;
        }
        RecyclerView.Adapter adapter = summaryViewHolder.binding.pager.getAdapter();
        StatisticsAdapter statisticsAdapter = adapter instanceof StatisticsAdapter ? (StatisticsAdapter) adapter : null;
        if (statisticsAdapter != null) {
            statisticsAdapter.notifyItemRangeChanged(0, statisticsAdapter.getItemCount(), highlight);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onHighlight(HighlightHolder highlightHolder) {
        Highlight highlight = highlightHolder.highlight;
        this.highlight = highlight;
        if (highlight != null) {
            notifyItemRangeChanged(0, this.rows.size(), highlight);
        }
    }

    /**
     * Rebuilds the rows from scratch. The statuses of the settings in use are sorted ascending,
     * and the smallest pending status is taken each round. Its counterpart is pulled out as well
     * when it is also pending, so each status ends up in exactly one row. For example, if both
     * left and right nursing are in use, they share one row; if only left is in use, it stands
     * alone.
     */
    public final void rebuildRows(Date date, Date date2, TimeScale timeScale) {
        Integer i;
        this.rows.clear();
        List<MiveVoSetting> list = this.settings;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((MiveVoSetting) obj).isUsed()) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            arrayList2.add(Integer.valueOf(((MiveVoSetting) it.next()).getStatus()));
        }
        List statuses = CollectionsKt.toMutableList(CollectionsKt.sorted(arrayList2));
        // Each round removes at least one status, so the loop ends after at most as many rounds as
        // there are used settings.
        while (!statuses.isEmpty()) {
            RecordChartModel recordChartModel = new RecordChartModel();
            recordChartModel.selectedTypes.add((Integer) statuses.remove(0));
            Integer num = recordChartModel.selectedTypes.get(0);
            MiveVo.Companion companion = MiveVo.Companion;
            // Each type is shown together with its counterpart, if that one is in use too.
            int breast_milk_left = companion.getBREAST_MILK_LEFT();
            if (num != null && num.intValue() == breast_milk_left) {
                i = Integer.valueOf(companion.getBREAST_MILK_RIGHT());
            } else if (num != null && num.intValue() == companion.getBREAST_MILK_RIGHT()) {
                i = Integer.valueOf(companion.getBREAST_MILK_LEFT());
            } else if (num != null && num.intValue() == companion.getBOTTLE_BREAST_MILK()) {
                i = Integer.valueOf(companion.getBOTTLE_POWDERED_MILK());
            } else if (num != null && num.intValue() == companion.getBOTTLE_POWDERED_MILK()) {
                i = Integer.valueOf(companion.getBOTTLE_BREAST_MILK());
            } else if (num != null && num.intValue() == companion.getBREAST_PUMPING_LEFT()) {
                i = Integer.valueOf(companion.getBREAST_PUMPING_RIGHT());
            } else if (num != null && num.intValue() == companion.getBREAST_PUMPING_RIGHT()) {
                i = Integer.valueOf(companion.getBREAST_PUMPING_LEFT());
            } else if (num != null && num.intValue() == companion.getDEFECATION()) {
                i = Integer.valueOf(companion.getURINE());
            } else if (num != null && num.intValue() == companion.getURINE()) {
                i = Integer.valueOf(companion.getDEFECATION());
            } else {
                i = null;
            }
            if (i != null) {
                // indexOf returns -1 when the counterpart is not in use or has already been taken,
                // and then the row keeps a single type.
                Integer index = Integer.valueOf(statuses.indexOf(i));
                if (index.intValue() < 0) {
                    index = null;
                }
                if (index != null) {
                    recordChartModel.selectedTypes.add((Integer) statuses.remove(index.intValue()));
                }
            }
            // Keeps the types of a combined row in ascending order, which fixes the order of the
            // legend slots and the first type used for the indicator colour.
            CollectionsKt.sort(recordChartModel.selectedTypes);
            // Every row, including the feeding row below, shares the same date range and time
            // scale.
            recordChartModel.period = timeScale;
            recordChartModel.startDate = date;
            recordChartModel.endDate = date2;
            this.rows.add(recordChartModel);
        }
        // The feeding term row goes right after the last row whose type has a feeding term.
        List<RecordChartModel> list2 = this.rows;
        // Walks backwards, so the first match is the last row whose first type has a feeding term.
        // After previous() returns it, nextIndex() equals that row's index. For example, if rows 0
        // to 4 exist and row 2 is the last feeding row, the index is 2 and the new row goes in at
        // 3.
        ListIterator<RecordChartModel> listIterator = list2.listIterator(list2.size());
        int lastFeedingIndex;
        while (true) {
            if (!listIterator.hasPrevious()) {
                lastFeedingIndex = -1;
                break;
            } else {
                RecordChartModel row = listIterator.previous();
                MiveVo.Companion companion2 = MiveVo.Companion;
                Object obj2 = row.selectedTypes.get(0);
                if (companion2.hasFeedingTerm(((Number) obj2).intValue())) {
                    lastFeedingIndex = listIterator.nextIndex();
                    break;
                }
            }
        }
        // When no row has a feeding term, no feeding term row is added.
        if (lastFeedingIndex >= 0) {
            RecordChartModel recordChartModel2 = new RecordChartModel();
            recordChartModel2.selectedTypes.add(1000);
            recordChartModel2.period = timeScale;
            recordChartModel2.startDate = date;
            recordChartModel2.endDate = date2;
            this.rows.add(lastFeedingIndex + 1, recordChartModel2);
        }
        // New pages start from a highlight at x 0, y 0 on data set 0 rather than one left over
        // from the previous range.
        this.highlight = new Highlight(0.0f, 0.0f, 0);
        // The whole list is refreshed because rows may have been added, removed or reordered.
        notifyDataSetChanged();
    }

    /**
     * Receives point selections from the row's chart pages and writes them into the row's labels.
     * Setting names are resolved from the holder's own settings list.
     */
    public static final class SummaryViewHolder extends RecyclerView.ViewHolder implements ChartContentListener, ChartListener {
        public final StatsPanel binding;
        public List<MiveVoSetting> settings;

        public SummaryViewHolder(StatsPanel statsPanel, List<MiveVoSetting> list) {
            super(statsPanel.root);
            this.binding = statsPanel;
            this.settings = list;
        }

        @Override
        public void onDetailSelected(LineChart lineChart, TimeScale graphType, String str, MiveVoEntry miveVoEntry, Highlight highlight) {
            String str2;
            String string;
            if (miveVoEntry != null) {
                TextView textView = this.binding.firstLabel;
                int i = miveVoEntry.type;
                if (i == 1000) {
                    str2 = ResourceStrings.getString(R.string.feeding_term, "resources.getString(stringResId)");
                } else {
                    MiveVoSetting findSettingByStatus = findSettingByStatus(i);
                    if (findSettingByStatus != null && (string = findSettingByStatus.getName()) != null) {
                        str2 = string;
                    } else {
                        str2 = ResourceStrings.getString(R.string.no_record_name, "resources.getString(stringResId)");
                    }
                }
                textView.setText(str2);
                TextView textView2 = this.binding.secondLabel;
                textView2.setText("");
                this.binding.warningLabel.setText("");
                String str3;
                int i2 = miveVoEntry.type;
                // For the feeding row, createdAt divided by rightAmount gives an average per count
                // in milliseconds, which is then split into hours and minutes. For example,
                // 16200000 over 3 gives 5400000 ms, which is 5400 s, or 1 h 30 min. A zero count
                // gives 0 h 0 min.
                if (i2 == 1000) {
                    long j = 0;
                    long j2 = miveVoEntry.rightAmount != 0 ? miveVoEntry.createdAt / ((long) miveVoEntry.rightAmount) : 0;
                    if (j2 != 0) {
                        j2 /= 1000;
                    }
                    long j3;
                    if (j2 == 0) {
                        j3 = 0;
                    } else {
                        j3 = (j2 / 60) / 60;
                    }
                    long j4 = (long) 60;
                    if (j2 != 0) {
                        j = (j2 / j4) % j4;
                    }
                    String averageTime = this.binding.context.getResources().getString(R.string.format_summary_count_average_time, Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j)}, 2));
                    str3 = str + " " + averageTime;
                } else {
                    // When the type has no setting, the method returns with the second and warning
                    // labels already cleared.
                    MiveVoSetting findSettingByStatus2 = findSettingByStatus(i2);
                    if (findSettingByStatus2 == null) {
                        return;
                    }
                    str3 = str + " " + RecordFormatter.formatDailySummary(this, miveVoEntry, findSettingByStatus2);
                }
                textView2.setText(str3);
                // For sleep, the entry's payload is expected to be a MiveVo whose term is shown as
                // the longest sleep. A missing payload or a negative term shows 0, 0 and "-"
                // instead.
                if (miveVoEntry.type == MiveVo.Companion.getSLEEP()) {
                    Object obj = miveVoEntry.payload;
                    MiveVo miveVo = obj instanceof MiveVo ? (MiveVo) obj : null;
                    Unit unit = null;
                    if (miveVo != null) {
                        if (!(miveVo.getTerm() >= 0)) {
                            miveVo = null;
                        }
                        if (miveVo != null) {
                            // The term in milliseconds is cut to seconds and split into hours and
                            // minutes. For example, 9000000 ms is 9000 s, or 2 h 30 min.
                            long term = miveVo.getTerm();
                            if (term != 0) {
                                term /= 1000;
                            }
                            long j5 = (long) 0;
                            long j6 = (long) 60;
                            long j7 = !(term == j5) ? ((term / j6) / j6) : j5;
                            if (term != j5) {
                                j5 = (term / j6) % j6;
                            }
                            // In the day view, the default time format is used when the record's
                            // start time passes isIn. Every other case uses formatRecordTime. The
                            // result is wrapped in parentheses and trimmed before it goes into the
                            // message.
                            String formatRecordTime = graphType == TimeScale.Day
                                    ? miveVo.isIn(miveVo.getStartTime())
                                            ? RecordFormatter.formatRecordTimeDefault(this, miveVo, 0, 2)
                                            : RecordFormatter.formatRecordTime(this, miveVo, 16)
                                    : RecordFormatter.formatRecordTime(this, miveVo, 16);
                            String parenthesized = MiscUtilsKt.getCurrentApplication().getString(R.string.format_single_string_parentheses, formatRecordTime);
                            this.binding.warningLabel.setText(MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.format_summary_longest_sleep_time, new Object[]{Long.valueOf(j7), Long.valueOf(j5), StringsKt.trim(parenthesized).toString()}));
                            unit = Unit.INSTANCE;
                        }
                    }
                    if (unit == null) {
                        this.binding.warningLabel.setText(MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.format_summary_longest_sleep_time, new Object[]{0, 0, "-"}));
                    }
                }
            }
        }

        /**
         * A linear first-match search over the holder's own list, mirroring the adapter's
         * findSetting. Returns null when no setting has that status.
         */
        public final MiveVoSetting findSettingByStatus(int i) {
            Object next;
            Iterator<MiveVoSetting> it = this.settings.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (((MiveVoSetting) next).getStatus() == i) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            return (MiveVoSetting) next;
        }
    }
}

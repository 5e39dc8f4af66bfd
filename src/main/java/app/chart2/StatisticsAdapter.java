/*
 * RecyclerView adapter that shows a line chart in each row and picks how y-values are computed
 * from the row's title: counts, amounts or hours. The title is set first, from the position and
 * the selected record types. It is then compared with the count and time strings to choose a
 * branch that turns RecordChartModel.buildChartEntries into one data set per status key. Each
 * ChartViewHolder maps x indexes back to dates using the model's start, end and time scale, and
 * reports selections to a weakly held ChartListener and to EventBus. The adapter's highlight field
 * is reapplied on full binds, on attach and on highlight-only partial binds.
 */
package app.chart2;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import androidx.activity.DateExtensionsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import app.mivevo.MiveVoEntry;
import app.locale.UnitHolder;
import app.prefs.UnitFormatter;
import app.ui.ColorResolver;
import app.ui.DateConverter;
import app.ui.ListUtils;
import org.joda.time.LocalDate;
import app.util2.MiscUtilsKt;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import kotlin.Pair;
import theme.ColorUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class StatisticsAdapter extends RecyclerView.Adapter {
   /**
    * Held weakly, so the listener can still be garbage collected. Each bind copies this reference
    * into the holder, so a replaced listener only reaches a row when that row is bound again.
    */
   public WeakReference<ChartListener> listener;
   /**
    * Fixed row count returned by getItemCount; rows beyond position 1 all use the time layout.
    */
   public final int itemCount;
   public final RecordChartModel config;
   public final List<MiveVoSetting> settings;
   /**
    * Last selected point shared by all rows. It is replaced by a Highlight payload and reapplied
    * after every full bind and on attach; it may be null.
    */
   public Highlight highlight;

   public StatisticsAdapter(int itemCount, RecordChartModel config, List<MiveVoSetting> settings, Highlight highlight) {
      super();
      this.itemCount = itemCount;
      this.config = config;
      this.settings = settings;
      this.highlight = highlight;
   }

   /**
    * Status 1000 always uses the feeding-term color resource. Any other status uses the color of
    * the first setting whose status matches, or -1 (opaque white as an ARGB int) when no setting
    * matches.
    */
   public final int colorForStatus(int status) {
      if(status != 1000) {
         Iterator<MiveVoSetting> iterator = this.settings.iterator();

         MiveVoSetting setting;
         while(true) {
            if(!iterator.hasNext()) {
               setting = null;
               break;
            }

            setting = iterator.next();
            if(setting.getStatus() == status) {
               break;
            }
         }

         return setting != null ? setting.getColor() : -1;
      } else {
         return ColorResolver.getColor(MiscUtilsKt.getCurrentApplication(), R.color.colorFeedingTerm);
      }
   }

   /**
    * The status becomes the data set label, and colorForStatus gives both the circle and line
    * color.
    */
   public final LineDataSet createDataSet(Context context, int status, List<? extends Entry> values) {
      LineDataSet dataSet = new LineDataSet((List)values, String.valueOf(status));
      dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
      dataSet.setCircleRadius(3.0F);
      dataSet.setCircleColors(ListUtils.listOf(Integer.valueOf(this.colorForStatus(status))));
      // Circles are drawn only for a single-point series, because a line through one point draws
      // nothing visible.
      dataSet.setDrawCircles(values.size() == 1);
      dataSet.setDrawCircleHole(false);
      dataSet.setColors(ListUtils.listOf(Integer.valueOf(this.colorForStatus(status))));
      dataSet.setLineWidth(2.0F);
      dataSet.setHighLightColor(ColorResolver.getColor(context, R.color.colorOnSurface));
      dataSet.setHighlightEnabled(true);
      dataSet.setDrawHighlightIndicators(true);
      dataSet.setDrawValues(false);
      dataSet.setDrawFilled(false);
      return dataSet;
   }

   @Override
   public int getItemCount() {
      return this.itemCount;
   }

   /**
    * Full bind: sets the title, rebuilds all data sets from the model, then reapplies the stored
    * highlight.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ChartViewHolder chartHolder = (ChartViewHolder)holder;
      chartHolder.listener = this.listener;
      ChartBinding binding = chartHolder.binding;
      // Row 0 shows time when the feeding-term status 1000 is selected, otherwise count. Row 1
      // shows an amount unit label when any selected type has an amount, otherwise time.
      if(position == 0) {
         if(this.config.selectedTypes.contains(1000)) {
            binding.title.setText(R.string.time);
         } else {
            binding.title.setText(R.string.count);
         }
      } else if(position == 1) {
         boolean hasAmount = false;
         for(Integer type : this.config.selectedTypes) {
            if(MiveVo.Companion.hasAmount(type.intValue())) {
               hasAmount = true;
               break;
            }
         }

         if(hasAmount) {
            MiveVo.Companion companion = MiveVo.Companion;
            // Bottle types take precedence over baby foods; the breast-pumping label is the
            // fallback for the remaining amount types.
            if(this.config.selectedTypes.contains(companion.getBOTTLE_BREAST_MILK())
                  || this.config.selectedTypes.contains(companion.getBOTTLE_POWDERED_MILK())) {
               binding.title.setText(UnitFormatter.getFeedingAmountLabel(UnitHolder.INSTANCE));
            } else if(this.config.selectedTypes.contains(companion.getBABY_FOODS())) {
               binding.title.setText(UnitFormatter.getBabyFoodsAmountUnitString(UnitHolder.INSTANCE));
            } else {
               binding.title.setText(UnitFormatter.getBreastPumpingAmountLabel(UnitHolder.INSTANCE));
            }
         } else {
            binding.title.setText(R.string.time);
         }
      } else {
         binding.title.setText(R.string.time);
      }

      // Clearing and installing an empty LineData removes data sets left by a recycled holder, so
      // the add loops below start from nothing.
      binding.chart.clear();
      binding.chart.setData(new LineData());
      // The branch is chosen by the displayed title text, not by the position. An amount label
      // matches neither count nor time, so a row-1 amount title falls through to the last branch.
      CharSequence titleText = binding.title.getText();
      String countText = binding.context.getResources().getString(R.string.count);
      if(Intrinsics.areEqual(titleText, countText)) {
         // Sorting by status key fixes the order of the data sets. A highlight's dataSetIndex
         // therefore refers to ascending status order.
         TreeMap<Integer, List<Entry>> rawEntries = (TreeMap<Integer, List<Entry>>)kotlin.collections.MapsKt.toSortedMap(this.config.buildChartEntries());
         for(Map.Entry<Integer, List<Entry>> rawEntry : rawEntries.entrySet()) {
            for(Entry entry : rawEntry.getValue()) {
               Object data = entry.getData();
               MiveVoEntry recordEntry = data instanceof MiveVoEntry ? (MiveVoEntry)data : null;
               if(recordEntry != null) {
                  // Count rows use rightAmount as the y-value; entries are changed in place before
                  // they are wrapped in data sets.
                  entry.setY(recordEntry.rightAmount);
               }
            }
         }

         for(Map.Entry<Integer, List<Entry>> rawEntry : rawEntries.entrySet()) {
            Integer status = rawEntry.getKey();
            List<Entry> entries = rawEntry.getValue();
            LineData lineData = binding.chart.getData();
            if(lineData != null) {
               lineData.addDataSet(this.createDataSet(binding.context, status, entries));
            }
         }

         LineData lineData = binding.chart.getData();
         if(lineData != null) {
            // Data-level recalculation comes first so the chart's axis ranges use the new
            // y-values; invalidate then redraws.
            lineData.notifyDataChanged();
         }

         binding.chart.notifyDataSetChanged();
         binding.chart.invalidate();
      } else {
         String timeText = binding.context.getResources().getString(R.string.time);
         if(Intrinsics.areEqual(titleText, timeText)) {
            TreeMap<Integer, List<Entry>> rawEntries = (TreeMap<Integer, List<Entry>>)kotlin.collections.MapsKt.toSortedMap(this.config.buildChartEntries());
            for(Map.Entry<Integer, List<Entry>> rawEntry : rawEntries.entrySet()) {
               Integer status = rawEntry.getKey();
               List<Entry> entries = rawEntry.getValue();
               // A null key also lands here. Example: createdAt 5,400,000 ms gives
               // 5400000/1000/60/60 = 1.5 hours.
               if(status == null || status.intValue() != 1000) {
                  // Duration in milliseconds shown as hours
                  for(Entry entry : entries) {
                     Object data = entry.getData();
                     MiveVoEntry recordEntry = data instanceof MiveVoEntry ? (MiveVoEntry)data : null;
                     if(recordEntry != null) {
                        entry.setY((float)recordEntry.createdAt / 1000 / 60 / 60);
                     }
                  }
                  continue;
               }

               // Feeding term: hours divided by the number of records
               for(Entry entry : entries) {
                  Object data = entry.getData();
                  MiveVoEntry recordEntry = data instanceof MiveVoEntry ? (MiveVoEntry)data : null;
                  if(recordEntry != null) {
                     long duration = recordEntry.createdAt;
                     // Zero duration or zero rightAmount skips the division and leaves the y-value
                     // built by the model. Example: 7,200,000 ms over 4 records gives 2 / 4 = 0.5
                     // hours.
                     if(duration != 0L) {
                        int divisor = recordEntry.rightAmount;
                        if(divisor != 0) {
                           entry.setY((float)duration / 1000 / 60 / 60 / divisor);
                        }
                     }
                  }
               }
            }

            // Status data sets are added before the sleep-term line, so that line always gets the
            // last index.
            for(Map.Entry<Integer, List<Entry>> rawEntry : rawEntries.entrySet()) {
               Integer status = rawEntry.getKey();
               List<Entry> entries = rawEntry.getValue();
               LineData lineData = binding.chart.getData();
               if(lineData != null) {
                  lineData.addDataSet(this.createDataSet(binding.context, status, entries));
               }
            }

            // Only runs when the model produced entries under the SLEEP key.
            List<Entry> sleepEntries = rawEntries.get(MiveVo.Companion.getSLEEP());
            if(sleepEntries != null) {
               // Extra line with the term of each sleep record
               ArrayList<Entry> termEntries = new ArrayList<>();
               for(Entry entry : sleepEntries) {
                  Object data = entry.getData();
                  MiveVoEntry recordEntry = data instanceof MiveVoEntry ? (MiveVoEntry)data : null;
                  Object payload = recordEntry != null ? recordEntry.payload : null;
                  MiveVo record = payload instanceof MiveVo ? (MiveVo)payload : null;
                  // A negative term, or NaN (which fails the >= test), is plotted as 0. Example: a
                  // term of 10,800,000 ms plots 3.0, and a term of -1 plots 0.
                  float hours = 0.0F;
                  if(record != null) {
                     Float termHours = (float)record.getTerm() / 1000 / 60 / 60;
                     if(!(termHours.floatValue() >= 0.0F)) {
                        termHours = null;
                     }

                     if(termHours != null) {
                        hours = termHours;
                     }
                  }

                  // Keeps the sleep entry's x and data object, so each term point lines up with
                  // its sleep point.
                  termEntries.add(new Entry(entry.getX(), hours, entry.getData()));
               }

               if(!termEntries.isEmpty()) {
                  // Label 1001 only names the set. Its colors are replaced with the theme primary
                  // color, and highlighting is off so taps never select this line.
                  LineDataSet termDataSet = this.createDataSet(binding.context, 1001, termEntries);
                  termDataSet.setCircleColors(ListUtils.listOf(Integer.valueOf(ColorUtils.getPrimaryColor(binding.context))));
                  termDataSet.setColors(ListUtils.listOf(Integer.valueOf(ColorUtils.getPrimaryColor(binding.context))));
                  termDataSet.setHighlightEnabled(false);
                  termDataSet.setDrawHighlightIndicators(false);
                  termDataSet.setDrawValues(false);
                  termDataSet.setDrawFilled(false);
                  LineData lineData = binding.chart.getData();
                  if(lineData != null) {
                     lineData.addDataSet(termDataSet);
                  }
               }
            }

            LineData lineData = binding.chart.getData();
            if(lineData != null) {
               lineData.notifyDataChanged();
            }

            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
         } else {
            // Amount rows: like the count branch, the y-value is rightAmount.
            TreeMap<Integer, List<Entry>> rawEntries = (TreeMap<Integer, List<Entry>>)kotlin.collections.MapsKt.toSortedMap(this.config.buildChartEntries());
            for(Map.Entry<Integer, List<Entry>> rawEntry : rawEntries.entrySet()) {
               for(Entry entry : rawEntry.getValue()) {
                  Object data = entry.getData();
                  MiveVoEntry recordEntry = data instanceof MiveVoEntry ? (MiveVoEntry)data : null;
                  if(recordEntry != null) {
                     entry.setY(recordEntry.rightAmount);
                  }
               }
            }

            for(Map.Entry<Integer, List<Entry>> rawEntry : rawEntries.entrySet()) {
               Integer status = rawEntry.getKey();
               List<Entry> entries = rawEntry.getValue();
               LineData lineData = binding.chart.getData();
               if(lineData != null) {
                  lineData.addDataSet(this.createDataSet(binding.context, status, entries));
               }
            }

            LineData lineData = binding.chart.getData();
            if(lineData != null) {
               lineData.notifyDataChanged();
            }

            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
         }
      }

      // Runs after the data is rebuilt so the highlight finds the new entries; highlightEntry also
      // notifies the listener.
      Highlight currentHighlight = this.highlight;
      if(currentHighlight != null) {
         chartHolder.highlightEntry(currentHighlight);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      ChartBinding binding = new ChartBinding(context);
      RecordChartModel model = this.config;
      // The dates and period are fixed when the holder is created, so a recycled holder keeps the
      // model values it was created with.
      return new ChartViewHolder(binding, model.startDate, model.endDate, model.period);
   }

   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      ChartViewHolder chartHolder = (ChartViewHolder)holder;
      super.onViewAttachedToWindow(chartHolder);
      // Reapplies the adapter's highlight to a chart that scrolls back into view.
      chartHolder.binding.chart.highlightValue(this.highlight);
   }

   /**
    * Partial bind: if the first payload is a Highlight, only the selection is updated and no data
    * is rebuilt. Any other payload falls back to the default handling.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      ChartViewHolder chartHolder = (ChartViewHolder)holder;
      Object payload = CollectionsKt.firstOrNull(payloads);
      Highlight payloadHighlight = payload instanceof Highlight ? (Highlight)payload : null;
      if(payloadHighlight == null) {
         super.onBindViewHolder(chartHolder, position, payloads);
      } else {
         this.highlight = payloadHighlight;
         chartHolder.highlightEntry(payloadHighlight);
      }
   }

   /**
    * Owns one chart. It turns x indexes into calendar dates, forwards selections, and formats
    * x-axis labels as month and day.
    */
   public static final class ChartViewHolder extends RecyclerView.ViewHolder {
      public WeakReference<ChartListener> listener;
      public final ChartBinding binding;
      public final Date from;
      public final Date to;
      public final TimeScale graphType;

      public ChartViewHolder(ChartBinding binding, Date from, Date to, TimeScale graphType) {
         super(binding.root);
         this.binding = binding;
         this.from = from;
         this.to = to;
         this.graphType = graphType;
         binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // The last highlight and the time it was made, used to undo a clear that follows
            // almost immediately.
            public Pair<? extends Highlight, DateTime> pendingSelection;

            @Override
            public void onNothingSelected() {
               Pair<? extends Highlight, DateTime> selection = this.pendingSelection;
               if(selection != null) {
                  ChartViewHolder holder = ChartViewHolder.this;
                  // Restore the selection when it was cleared right after being made
                  if(new Period(selection.getSecond(), new DateTime(), PeriodType.millis()).getMillis() < 200) {
                     holder.binding.chart.highlightValue(selection.getFirst());
                  }

                  // Reset either way, so only the first clear after a selection can be undone.
                  this.pendingSelection = null;
               }
            }

            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
               if(highlight != null) {
                  DateTime selectedAt = new DateTime();
                  // Recorded before the null-entry check, so a highlight with no entry can still
                  // be restored.
                  this.pendingSelection = new Pair<>(highlight, selectedAt);
               }

               // The listener gets the date label first, then a HighlightHolder is posted on the
               // default EventBus for other subscribers.
               if(entry != null && highlight != null) {
                  ChartViewHolder.this.notifyListener(entry, highlight);
                  EventBus eventBus = EventBus.getDefault();
                  HighlightHolder event = new HighlightHolder();
                  event.highlight = highlight;
                  eventBus.post(event);
               }
            }
         });
         binding.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            public final SimpleDateFormat dateFormat;

            {
               Locale locale = Locale.getDefault();
               // Best month-and-day pattern for the current locale, chosen once per holder.
               String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "Md");
               Locale formatLocale = Locale.getDefault();
               this.dateFormat = new SimpleDateFormat(pattern, formatLocale);
            }

            @Override
            public String getFormattedValue(float value) {
               LineData lineData = ChartViewHolder.this.binding.chart.getData();
               if(lineData != null) {
                  ILineDataSet dataSet = lineData.getDataSetByIndex(0);
                  if(dataSet != null) {
                     int entryCount = dataSet.getEntryCount();
                     // Only x values from 0 up to, but not including, the first data set's entry
                     // count get a label. Example: with 7 entries, 0 to 6.99 are labeled and 7 is
                     // blank.
                     if(!(value < 0.0F) && !(value >= (float)entryCount)) {
                        Date date = ChartViewHolder.this.getDateForX(value);
                        return this.dateFormat.format(date);
                     }
                  }
               }

               return "";
            }
         });
      }

      /**
       * Truncates x to an index. Scale ordinal 0 adds days to from, 1 adds weeks to the start of
       * from's week, and any other ordinal adds months to the first of from's month.
       */
      public final Date getDateForX(float x) {
         int index = (int)x;
         int ordinal = this.graphType.ordinal();
         DateTime date;
         if(ordinal != 0) {
            if(ordinal != 1) {
               date = DateConverter.toDateTime(LocalDate.fromDateFields(this.from).withDayOfMonth(1).toDateTimeAtStartOfDay().toDate()).plusMonths(index);
            } else {
               DateTime clearedFrom = DateExtensionsKt.clearTime(DateConverter.toDateTime(this.from));
               Locale locale = Locale.getDefault();
               Locale calendarLocale = locale == null ? Locale.getDefault() : locale;
               Calendar calendar = Calendar.getInstance(clearedFrom.getZone().toTimeZone(), calendarLocale);
               calendar.setTime(clearedFrom.toDate());
               // Moves the time-cleared date back to the locale's first day of the same week.
               calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
               Date weekStartDate = calendar.getTime();
               DateTime weekStart = DateConverter.toDateTime(weekStartDate);
               if(index == 0) {
                  date = weekStart;
               } else {
                  date = weekStart.withMillis(weekStart.getChronology().weeks().add(weekStart.getMillis(), index));
               }
            }
         } else {
            date = DateConverter.toDateTime(this.from).plusDays(index);
         }

         // Clamps the result to the range from–to. Example: on the month scale with from on Jan
         // 15, index 0 gives Jan 1, which is earlier than from, so from is returned; index 2 gives
         // Mar 1.
         return DateConverter.toDateTime(this.from).isAfter(date) ? this.from : date.isAfter(DateConverter.toDateTime(this.to)) ? this.to : date.toDate();
      }

      /**
       * Uses the data set at the highlight's index, or the first set when that index has none. It
       * then rebuilds the highlight from the real entry and notifies the listener.
       */
      public final void highlightEntry(Highlight highlight) {
         LineData lineData = this.binding.chart.getData();
         ILineDataSet dataSet;
         if(lineData == null
               || (dataSet = lineData.getDataSetByIndex(highlight.getDataSetIndex())) == null) {
            LineData fallbackData = this.binding.chart.getData();
            if(fallbackData != null) {
               dataSet = fallbackData.getDataSetByIndex(0);
            } else {
               dataSet = null;
            }

            if(dataSet == null) {
               return;
            }
         }

         LineData currentData = this.binding.chart.getData();
         if(currentData != null) {
            int dataSetIndex = currentData.getIndexOfDataSet(dataSet);
            // The highlight's x is used as a list index, which matches only when each entry's x
            // equals its position.
            Entry entry = dataSet.getEntryForIndex((int)highlight.getX());
            if(entry == null) {
               return;
            }

            // Uses the entry's current y, so a stored highlight follows the y-values recomputed by
            // the latest bind.
            Highlight entryHighlight = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
            this.binding.chart.highlightValue(entryHighlight);
            this.notifyListener(entry, entryHighlight);
         }
      }

      /**
       * The label range runs from the date for x to the day before the date for x + 1. Example: on
       * the week scale this gives a 7-day range; on the day scale start and end are the same day,
       * so a single date is shown.
       */
      public final void notifyListener(Entry entry, Highlight highlight) {
         DateTime start = DateConverter.toDateTime(this.getDateForX(entry.getX()));
         DateTime end = DateConverter.toDateTime(this.getDateForX(entry.getX() + 1));
         LineData lineData = this.binding.chart.getData();
         if(lineData != null) {
            ILineDataSet dataSet = lineData.getDataSetByIndex(0);
            if(dataSet != null) {
               int entryCount = dataSet.getEntryCount();
               // The last entry keeps its end unreduced, because x + 1 is clamped to the to date.
               if((int)entry.getX() != entryCount - 1) {
                  end = end.minusDays(1);
               }

               String dateText;
               if(start.getYear() == end.getYear() && start.getDayOfYear() == end.getDayOfYear()) {
                  dateText = DateUtils.formatDateTime(this.binding.context, start.getMillis(), 131092);
               } else {
                  // One millisecond is added because the range end is exclusive; without it the
                  // end day would be left out.
                  dateText = DateUtils.formatDateRange(this.binding.context, start.getMillis(), 1L + end.getMillis(), 131092);
               }

               WeakReference<ChartListener> listenerRef = this.listener;
               if(listenerRef != null) {
                  ChartListener chartListener = listenerRef.get();
                  if(chartListener != null) {
                     LineChart chart = this.binding.chart;
                     TimeScale scale = this.graphType;
                     Object data = entry.getData();
                     // The entry's data is passed only when it is a MiveVoEntry; otherwise null is
                     // passed.
                     chartListener.onDetailSelected(chart, scale, dateText, data instanceof MiveVoEntry ? (MiveVoEntry)data : null, highlight);
                  }
               }
            }
         }
      }
   }
}

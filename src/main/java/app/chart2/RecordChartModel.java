/*
 * Turns a list of MiveVo records into per-type lists of chart entries over a date range, grouping
 * them into day, week or month buckets according to period. The caller first assigns records,
 * selectedTypes, period, startDate and endDate, then calls buildChartEntries. For each selected
 * type, that method first creates one zero-valued entry per bucket, keyed by periodStartMillis. It
 * then folds the matching records into each entry's MiveVoEntry data, through accumulateEntry or,
 * for type 1000, through a count of records and of the gaps between their starts. Each type's
 * entries come back sorted by x.
 */
package app.chart2;

import com.github.mikephil.charting.data.Entry;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.mivevo.MiveVoEntry;
import app.ui.CommonUtilsKt;
import app.ui.DateConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RecordChartModel {

    /**
     * Chooses the bucket size in periodStartMillis by ordinal: 1 buckets by week, 2 by month, and
     * any other value by day.
     */
    public TimeScale period;
    public ArrayList<Integer> selectedTypes = new ArrayList<>();
    public List<MiveVo> records;
    public Date endDate;
    public Date startDate;

    public RecordChartModel() {
        // Kotlin's EmptyList is a read-only singleton, so records must be replaced by assignment,
        // not appended to.
        List emptyRecords = (List) EmptyList.INSTANCE;
        this.records = emptyRecords;
        this.period = TimeScale.Day;
        this.startDate = new Date();
        this.endDate = new Date();
    }

    public final void setPeriod(TimeScale period) {
        this.period = period;
    }
    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final HashMap<Integer, List<Entry>> buildChartEntries() {
        HashMap<Integer, List<Entry>> result = new HashMap<>();
        // Maps a bucket's start time in milliseconds to its entry; one map is reused for all types
        // and cleared at the start of each one.
        HashMap<Long, Entry> entries = new HashMap<>();
        Iterator<Integer> typeIterator = this.selectedTypes.iterator();

        while (typeIterator.hasNext()) {
            int type = typeIterator.next().intValue();
            entries.clear();
            // x numbers the buckets in date order from 0, so in day mode a 7-day range gets x
            // values 0 to 6.
            int x = 0;
            DateTime startFormat = DateConverter.toDateTime(this.startDate);
            DateTime endFormat = DateConverter.toDateTime(this.endDate);
            DateTime currentFormat;
            // one empty entry per period between start and end date
            for (currentFormat = startFormat; currentFormat.isBefore(endFormat) || currentFormat.isEqual(endFormat); currentFormat = currentFormat.plusDays(1)) {
                Date date = currentFormat.toDate();
                long key = periodStartMillis(this, date);
                if (entries.get(key) == null) {
                    // Each entry starts at y=0 and carries a MiveVoEntry holding the type and
                    // date; its counters are filled in later.
                    entries.put(key, new Entry((float) x, 0.0F, new MiveVoEntry(type, date)));
                    ++x;
                }
            }

            // Type 1000 uses the gap-counting branch below and takes records of every status;
            // every other type sums amounts of records whose status equals that type.
            if (type != 1000) {
                Collection<MiveVo> filtered = new ArrayList<>();
                for (MiveVo it : this.records) {
                    // Only finished records (non-null end time) that lie in the range and have
                    // this status are kept.
                    if (it.getStatus() == type && it.isIn(this.startDate, this.endDate) && it.getEndTime() != null) {
                        filtered.add(it);
                    }
                }

                List sorted = CollectionsKt.sortedWith(filtered, new ChartRecordStartComparator<MiveVo>());
                Iterator recordIterator = sorted.iterator();

                while (recordIterator.hasNext()) {
                    MiveVo record = (MiveVo) recordIterator.next();
                    // Compares only day of month and month: a record that crosses midnight is
                    // split across the days it covers, while one on a single day is added whole.
                    if (DateConverter.toDateTime(record.getStartTime()).getDayOfMonth() != DateConverter.toDateTime(record.getEndTime()).getDayOfMonth() || DateConverter.toDateTime(record.getStartTime()).getMonthOfYear() != DateConverter.toDateTime(record.getEndTime()).getMonthOfYear()) {
                        // spread the amount over the covered days in proportion to the time spent in each
                        double timeDiff = (double) record.getAmount() / ((record.getEndTime().getTime() - record.getStartTime().getTime()) / 1000);
                        int k = 0;
                        ArrayList<Date> coveredTimes = record.getCoveredTimes();
                        Iterator<Date> coveredIterator = coveredTimes.iterator();

                        while (coveredIterator.hasNext()) {
                            Date dX = coveredIterator.next();
                            // The first piece starts at the record's start; later pieces start at
                            // their covered date dX.
                            Date start = k == 0 ? record.getStartTime() : dX;
                            Date end;
                            // Every piece except the last ends at midnight after dX; the last one
                            // ends at the record's real end time.
                            if (k != coveredTimes.size() - 1) {
                                end = DateConverter.toDateTime(dX).plusDays(1).withTimeAtStartOfDay().toDate();
                            } else {
                                end = record.getEndTime();
                            }
                            long span = end.getTime() - start.getTime();

                            // Each piece adds one to its bucket's count. The record itself is
                            // passed only for the first piece, so the sleep-payload comparison
                            // runs once per record, in the bucket of its first day.
                            accumulateEntry(entries, this, dX, CommonUtilsKt.roundToInt((double) span / 1000 * timeDiff), span, k == 0 ? record : null);
                            ++k;
                        }
                    } else {
                        int amount = record.getAmount();
                        Date endTime = record.getEndTime();
                        long duration = endTime.getTime() - record.getStartTime().getTime();
                        // A single-day record adds its full amount and duration to the bucket of
                        // its start time.
                        accumulateEntry(entries, this, record.getStartTime(), amount, duration, record);
                    }
                }
            } else {
                Collection<MiveVo> filtered = new ArrayList<>();
                for (MiveVo it : this.records) {
                    if (it.isIn(this.startDate, this.endDate) && it.getEndTime() != null) {
                        filtered.add(it);
                    }
                }

                List sorted = CollectionsKt.sortedWith(filtered, new PeriodRecordStartComparator<MiveVo>());

                int index = 0;
                Iterator recordIterator = sorted.iterator();

                while (recordIterator.hasNext()) {
                    // position is the record's index in the sorted list; it is used to look back
                    // at the record just before it.
                    int position = index++;
                    MiveVo miveVo = (MiveVo) recordIterator.next();
                    if (miveVo.getEndTime() != null) {
                        // A record whose start falls in no existing bucket is skipped without
                        // being counted.
                        Entry entry1 = entries.get(periodStartMillis(this, miveVo.getStartTime()));
                        Object data = entry1 != null ? entry1.getData() : null;
                        MiveVoEntry totalTime = data instanceof MiveVoEntry ? (MiveVoEntry) data : null;
                        if (totalTime != null) {
                            // time since the previous record's start
                            long gap = 0L;
                            if (position != 0) {
                                // The gap is measured from the previous record in the sorted list,
                                // even if that record fell in another bucket; starts at 08:00 and
                                // 11:00 give 10,800,000 ms.
                                gap = miveVo.getStartTime().getTime() - ((MiveVo) sorted.get(position - 1)).getStartTime().getTime();
                            }

                            // rightAmount counts only nonzero gaps, leftAmount counts records, and
                            // createdAt sums the gap milliseconds; the first record always adds a
                            // gap of 0.
                            totalTime.rightAmount += gap != 0L ? 1 : 0;
                            ++totalTime.leftAmount;
                            totalTime.createdAt += gap;
                        }
                    }
                }
            }

            Collection<Entry> values = entries.values();
            // sortedWith returns a new list, so clearing the map for the next type leaves this
            // result intact; if a type appears twice in selectedTypes, the later put replaces the
            // earlier one.
            result.put(type, CollectionsKt.sortedWith(values, new EntryXComparator<Entry>()));
        }

        return result;
    }

    public static final class ChartRecordStartComparator<T> implements Comparator<T> {
        @Override
        public final int compare(final T o1, final T o2) {
            // Casts both arguments to MiveVo and compares their start times in milliseconds
            // through o_2.b.
            return androidx.activity.o_2.b(((MiveVo)o1).getStartTime().getTime(), ((MiveVo)o2).getStartTime().getTime());
        }
    }

    public static final class PeriodRecordStartComparator<T> implements Comparator<T> {
        @Override
        public final int compare(final T o1, final T o2) {
            // Compares start times in the same way as ChartRecordStartComparator and is used for
            // the type 1000 branch.
            return androidx.activity.o_2.b(((MiveVo)o1).getStartTime().getTime(), ((MiveVo)o2).getStartTime().getTime());
        }
    }

    public static final class EntryXComparator<T> implements Comparator<T> {
        @Override
        public final int compare(final T o1, final T o2) {
            // Orders chart entries by their float x value so that each result list follows bucket
            // order.
            return androidx.activity.o_2.b(((Entry)o1).getX(), ((Entry)o2).getX());
        }
    }

    // start of the day, week or month that contains the date, depending on the period
    public static final long periodStartMillis(RecordChartModel model, Date date) {
        // Chooses the bucket start by period ordinal, with the same mapping the period field uses.
        switch (model.period.ordinal()) {
            case 1:
                DateTime dt = androidx.activity.t_2.h(DateConverter.toDateTime(date));
                Calendar calendar = Calendar.getInstance(
                        dt.getZone().toTimeZone(),
                        Locale.getDefault()
                );
                calendar.setTime(dt.toDate());
                // Field 7 is Calendar.DAY_OF_WEEK; setting it to the locale's first day moves the
                // date to that day within the same week. In a locale whose week starts on Sunday,
                // a Wednesday maps to the preceding Sunday.
                calendar.set(7, calendar.getFirstDayOfWeek());
                return calendar.getTime().getTime();

            case 2:
                // The month bucket is the first day of the month at midnight, so every date in
                // that month shares one key.
                return DateConverter.toDateTime(date)
                        .withDayOfMonth(1)
                        .withTimeAtStartOfDay()
                        .toDate().getTime();

            default:
                return androidx.activity.t_2.h(DateConverter.toDateTime(date)).toDate().getTime();
        }
    }

    public static final void accumulateEntry(
            HashMap<Long, Entry> entries,
            RecordChartModel model,
            Date date,
            int rate,
            long duration,
            MiveVo coveredTime
    ) {

        // If the date has no bucket, or the bucket's data is not a MiveVoEntry, the call changes
        // nothing.
        Entry entry1 = entries.get(periodStartMillis(model, date));
        Object data = null;
        if (entry1 != null) {
            data = entry1.getData();
        }

        MiveVoEntry totalTime = null;
        if (data instanceof MiveVoEntry) {
            totalTime = (MiveVoEntry) data;
        }

        if (totalTime != null) {
            // leftAmount counts pieces, createdAt sums durations in ms, and rightAmount sums the
            // rounded amounts.
            totalTime.leftAmount += 1;
            totalTime.createdAt = totalTime.createdAt + duration;
            totalTime.rightAmount += rate;
            // keep the longest sleep record of the period
            if (coveredTime != null &&
                    coveredTime.getStatus() == MiveVo.Companion.getSLEEP()
            ) {
                final Object info = totalTime.payload;

                MiveVo preRecord = null;
                if (info instanceof MiveVo) {
                    preRecord = (MiveVo) info;
                }
                if (preRecord != null) {
                    // The comparison is strict, so when terms are equal the record already stored
                    // is kept; records arrive sorted by start, so that is the earlier one.
                    if (preRecord.getTerm() < coveredTime.getTerm())
                        totalTime.payload = coveredTime;
                } else totalTime.payload = coveredTime;
            }
        }
    }
}

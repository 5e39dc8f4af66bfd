/*
 * Maps record types and MiveVo records to display pieces: a title, an icon bitmap and a short
 * elapsed-time text. resolveStatus turns a type into a status, and getTitle and getIcon use that
 * status to find the matching MiveVoSetting in a list the caller passes, through findSetting.
 * formatRecord and formatTemperature build a Joda Period and pass it to formatShortPeriod, which
 * does the day, hour and minute arithmetic and the resource formatting. Every member is static and
 * reads resources from the current application, so the Application must exist before any call.
 */
package app.mivevo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.locale.BoundaryHolder;
import app.locale.UnitHolder;
import app.prefs.MiveVoPrefs;
import app.prefs.UnitFormatter;
import app.util2.MiscUtilsKt;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import org.joda.time.DateTime;
import org.joda.time.Period;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Titles, icons and elapsed-time texts of the latest-record types that the main screen, the
 * widgets and the notification show. Type 1 is the latest antipyretic temperature record, 2
 * feeding, 3 breast pumping, 4 defecation, 5 urine, 6 sleep, and 7 onwards the custom records.
 */
public final class RecordFormatter {
    public static final RecordFormatter INSTANCE = new RecordFormatter();

    /**
     * Custom types start right after sleep (6): type 7 maps to the first custom status, CUSTOMIZE,
     * type 8 to the next, and so on.
     */
    private static final int FIRST_CUSTOMIZE_TYPE = 7;

    /**
     * The custom record types, one for each custom status.
     */
    public static final List<Integer> customizeStatuses = new ArrayList<>();

    static {
        // Runs once, when the class loads, so CUSTOMIZE_COUNT is read only once. With a count of 3
        // the list becomes [7, 8, 9].
        for (int i = 0; i < MiveVo.Companion.getCUSTOMIZE_COUNT(); i++) {
            customizeStatuses.add(FIRST_CUSTOMIZE_TYPE + i);
        }
    }

    /**
     * How an elapsed time reads: the time since a finished record, the running time of an ongoing
     * record, or the running time of a paused one.
     */
    public enum TimeMode {
        Before,
        For,
        Pause
    }

    private RecordFormatter() {
    }

    /**
     * The status a type stands for: a fixed one for defecation, urine, sleep and the custom types,
     * defaultStatus for the types that cover several statuses.
     */
    public static Integer resolveStatus(int type, Integer defaultStatus) {
        MiveVo.Companion companion = MiveVo.Companion;
        if (type == 4) {
            return companion.getDEFECATION();
        } else if (type == 5) {
            return companion.getURINE();
        } else if (type == 6) {
            return companion.getSLEEP();
        } else if (customizeStatuses.contains(type)) {
            // The offset from the first custom type: type 9 gives CUSTOMIZE + 2, the third custom
            // status.
            return companion.getCUSTOMIZE() + type - FIRST_CUSTOMIZE_TYPE;
        }
        // Types 1 to 3, and any type outside the known ones, fall through to defaultStatus, which
        // may be null.
        return defaultStatus;
    }

    /**
     * A custom type is titled with its setting's name, or "Customize n" while it has none.
     */
    public static String getTitle(int type, List<MiveVoSetting> settings) {
        Resources resources = MiscUtilsKt.getCurrentApplication().getResources();
        switch (type) {
            case 1:
                return resources.getString(R.string.body_temperature);
            case 2:
                return resources.getString(R.string.feeding);
            case 3:
                return resources.getString(R.string.breast_pumping);
            case 4:
                return resources.getString(R.string.defecation);
            case 5:
                return resources.getString(R.string.urine);
            case 6:
                return resources.getString(R.string.sleep);
            default:
                // A type outside 1 to 6 that is not a custom type reads as a dash instead of
                // failing.
                if (!customizeStatuses.contains(type)) {
                    return "-";
                }
                // The type is a custom one here, so resolveStatus gives a status. findSetting
                // misses only when settings is null or has no entry for that status.
                MiveVoSetting setting = findSetting(resolveStatus(type, null), settings);
                // A name made only of spaces counts as no name.
                if (setting != null && setting.getName() != null && !setting.getName().trim().isEmpty()) {
                    return setting.getName();
                }
                // Numbered from 1: type 7 gets the customize string followed by " 1", and type 8
                // gets it followed by " 2".
                return resources.getString(R.string.customize) + " " + (type - FIRST_CUSTOMIZE_TYPE + 1);
        }
    }

    /**
     * The icon of a type: the thermometer for type 1, else the icon of the record's status, or of
     * the status the type stands for when there is no record.
     */
    public static Bitmap getIcon(Integer type, Object record, List<MiveVoSetting> settings) {
        // This is checked first because the int comparisons below would unbox a null type and
        // throw.
        if (type == null) {
            return null;
        }
        if (type == 1) {
            return BitmapResources.loadBitmapResource(R.drawable.ic_body_temperature_100);
        }
        MiveVo.Companion companion = MiveVo.Companion;
        Integer status;
        // A MiveVo record's own status wins, so a feeding or pumping record's icon follows the
        // exact status that record has.
        if (record instanceof MiveVo) {
            status = ((MiveVo) record).getStatus();
        } else if (type == 2) {
            // Without a record, the types that cover several statuses use one fixed status of
            // their group for the icon.
            status = companion.getBOTTLE_BREAST_MILK();
        } else if (type == 3) {
            status = companion.getBREAST_PUMPING_LEFT();
        } else {
            status = resolveStatus(type, null);
        }
        // This happens when resolveStatus has no fixed status for the type, for example an unknown
        // type.
        if (status == null) {
            return null;
        }
        MiveVoSetting setting = findSetting(status, settings);
        // When no setting is configured for the status, a new MiveVoSetting with only the status
        // set is passed, so getBitmap still gets the status.
        if (setting == null) {
            setting = new MiveVoSetting();
            setting.setStatus(status);
        }
        return MiveVoSetting.Companion.getBitmap(setting, MiveVoSetting.IconUsage.Export);
    }

    /**
     * The icon of the record's status, size pixels square, tinted with tint when one is given.
     */
    public static Bitmap createStatusIcon(MiveVo record, int size, Integer tint) {
        // Always starts from a bare setting built from the status, so any user setting is ignored.
        // It asks for the General icon, not the Export one.
        MiveVoSetting setting = new MiveVoSetting();
        setting.setStatus(record.getStatus());
        Bitmap icon = MiveVoSetting.Companion.getBitmap(setting, MiveVoSetting.IconUsage.General);
        // A size of zero or less would make createScaledBitmap throw, so it returns null instead.
        if (icon == null || size <= 0) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(icon, size, size, true);
        if (tint == null) {
            return scaled;
        }
        // SRC_IN keeps the scaled icon's alpha and fills it with the tint colour: the shape stays
        // and only its colour changes.
        Bitmap tinted = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(scaled, 0f, 0f, paint);
        return tinted;
    }

    /**
     * The time a record counts from when the time since it is shown: its start or its end, as the
     * reference-time settings choose for its kind. An ongoing record counts from its start.
     */
    public static Date getReferenceTime(MiveVo record) {
        MiveVo.Companion companion = MiveVo.Companion;
        BoundaryHolder holder = BoundaryHolder.INSTANCE;
        int status = record.getStatus();
        BoundaryHolder.Boundary boundary;
        // Feeding and pumping are tested with the record's own checks because each covers several
        // statuses; the other kinds compare the status directly.
        if (record.isFeeding()) {
            boundary = MiveVoPrefs.getFeeding(holder);
        } else if (record.isBreastPumping()) {
            boundary = MiveVoPrefs.getBreastPumping(holder);
        } else if (status == companion.getDEFECATION()) {
            boundary = MiveVoPrefs.getDefecation(holder);
        } else if (status == companion.getURINE()) {
            boundary = MiveVoPrefs.getUrine(holder);
        } else if (status == companion.getSLEEP()) {
            boundary = MiveVoPrefs.getSleep(holder);
        } else if (status >= companion.getCUSTOMIZE() && status < companion.getCUSTOMIZE() + companion.getCUSTOMIZE_COUNT()) {
            boundary = MiveVoPrefs.getCustomize(holder, status - companion.getCUSTOMIZE());
        } else {
            // Any other status counts from its end.
            boundary = BoundaryHolder.Boundary.End;
        }
        // End is used only when an end time exists. An ongoing record has none, so it falls back
        // to its start.
        if (boundary == BoundaryHolder.Boundary.End && record.getEndTime() != null) {
            return record.getEndTime();
        }
        return record.getStartTime();
    }

    /**
     * The time since the temperature record was taken, or null once it is a day old.
     */
    public static String formatTemperature(TemperatureRecord record) {
        // A maxDays of 1 hides the text once a full day has passed. Before mode never adds the
        // during or pausing wording.
        return formatShortPeriod(1, TimeMode.Before, new Period(new DateTime(record.getDate()), new DateTime()), null);
    }

    /**
     * For a finished record, the time since its reference time; for an ongoing one, its running
     * time without the pauses. Bottle, pumping and baby-food records add their amount. Null once
     * the record is 100 days old.
     */
    public static String formatRecord(MiveVo record) {
        // One timestamp is used for every subtraction, so the running time and the open pause are
        // measured against the same moment.
        long now = System.currentTimeMillis();
        TimeMode mode;
        Period period;
        // A paused record counts as running even when it has an end time. Only records that are
        // not paused and have ended show the time since.
        if (record.getPauseTime() == null && record.getEndTime() != null) {
            mode = TimeMode.Before;
            period = new Period(new DateTime(getReferenceTime(record)), new DateTime(now));
        } else {
            mode = record.getPauseTime() != null ? TimeMode.Pause : TimeMode.For;
            // For example, a record started 90 minutes ago, with earlier pauses totalling 20
            // minutes and paused 10 minutes ago, gives 90 - 20 - 10 = 60 minutes, which reads as
            // paused for 1 hour.
            long elapsed = now - record.getStartTime().getTime();
            for (Long pause : record.getAllPauseTimes()) {
                elapsed -= pause;
            }
            if (record.getPauseTime() != null) {
                // The current pause is still open, so its length so far is removed too. This keeps
                // the shown time still while the record is paused.
                elapsed -= now - record.getPauseTime().getTime();
            }
            // Built from a millisecond duration, a Joda Period fills only its time fields. A
            // 30-hour run therefore has 30 hours and 0 days.
            period = new Period(elapsed);
        }
        MiveVo.Companion companion = MiveVo.Companion;
        int status = record.getStatus();
        String amount = null;
        // Only the bottle-milk and pumping statuses get a feeding amount; baby food gets its own
        // unit, and every other status gets none.
        if (status == companion.getBOTTLE_BREAST_MILK() || status == companion.getBOTTLE_POWDERED_MILK()
                || status == companion.getBREAST_PUMPING_LEFT() || status == companion.getBREAST_PUMPING_RIGHT()) {
            amount = UnitFormatter.formatFeedingAmount(UnitHolder.INSTANCE, record.getAmount());
        } else if (status == companion.getBABY_FOODS()) {
            amount = UnitFormatter.formatBabyFoodsAmount(UnitHolder.INSTANCE, record.getAmount());
        }
        // Ongoing records have no day fields, so they always pass the 100-day check. Finished
        // records drop out once 100 days have passed.
        return formatShortPeriod(100, mode, period, amount);
    }

    /**
     * The period in days, or hours and minutes, read in the given mode, with the amount after a
     * dot when there is one. Null when the period reaches maxDays.
     */
    public static String formatShortPeriod(int maxDays, TimeMode mode, Period period, String amount) {
        // Months and years are counted as 30 and 365 days; they only decide whether maxDays is
        // reached.
        long days = period.getYears() * 365L + period.getMonths() * 30L + period.getWeeks() * 7L + period.getDays();
        // The total in minutes, with the days included. For example, 1 day, 2 hours and 5 minutes
        // gives 1440 + 120 + 5 = 1565.
        long minutes = days * 24 * 60 + period.getHours() * 60L + period.getMinutes();
        // A reference time in the future gives a negative period. It is clamped so the text reads
        // as zero minutes.
        if (minutes < 0) {
            minutes = 0;
            days = 0;
        }
        // This check comes after the clamping, so a time in the future still produces text.
        if (days >= maxDays) {
            return null;
        }
        Resources resources = MiscUtilsKt.getCurrentApplication().getResources();
        // Hours include whole days: 1565 minutes gives 26 hours and 5 minutes. That is what shows
        // when the mode is not Before or when days is 0.
        int hours = (int) (minutes / 60);
        int restMinutes = (int) (minutes % 60);
        String text;
        // Only a Before text switches to days, and it then drops the hours and minutes. For
        // example, 2 days and 3 hours reads as 2 days.
        if (mode == TimeMode.Before && days > 0) {
            text = resources.getString(R.string.format_days_ago, String.valueOf(days));
        } else if (hours == 0) {
            text = resources.getString(R.string.format_minutes, restMinutes);
        } else if (restMinutes == 0) {
            text = resources.getString(R.string.format_hours, hours);
        } else {
            text = resources.getString(R.string.format_hours_minutes, hours, restMinutes);
        }
        // Before text gets no wrapper; For and Pause texts are wrapped in the during or pausing
        // format.
        if (mode == TimeMode.For) {
            text = resources.getString(R.string.format_during, text);
        } else if (mode == TimeMode.Pause) {
            text = resources.getString(R.string.format_pausing, text);
        }
        // A blank amount is dropped, so no separator is left hanging at the end.
        if (amount != null && !amount.trim().isEmpty()) {
            text = resources.getString(R.string.format_multiple_string_with_dot_separator, text, amount);
        }
        return text;
    }

    /**
     * Returns the first setting whose status matches, so when several settings share a status the
     * earliest one in the list wins.
     */
    private static MiveVoSetting findSetting(Integer status, List<MiveVoSetting> settings) {
        if (status == null || settings == null) {
            return null;
        }
        for (MiveVoSetting setting : settings) {
            if (setting.getStatus() == status) {
                return setting;
            }
        }
        return null;
    }
}

/*
 * Robolectric tests for DDay's count text and its titles. dday builds an entry from a birthday, a
 * date, the default flag and a title. count calls getDDay with three callbacks that record
 * "equal", "after" or "before", so a test checks both the returned text and which branch ran.
 * Dates come from Joda DateTime.now() at the start of the day, so the counts hold on whatever day
 * the tests run.
 */
package com.briberix.www.parentingdiary.data.firestore;

import static org.junit.Assert.assertEquals;

import com.briberix.www.parentingdiary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D-days: the count to or since the day, and the titles of the default (birthday and age) entries. */
@RunWith(RobolectricTestRunner.class)
public class DDayTest {

    private static DDay dday(Date birthday, Date date, boolean isDefault, String title) {
        DDay dday = new DDay();
        dday.setBirthday(birthday);
        dday.setDate(date);
        dday.setDefault(isDefault);
        dday.setTitle(title);
        return dday;
    }

    /**
     * Passes a null Account: the case with no baby and so no birthday offset.
     */
    private static String count(DDay dday, List<String> called) {
        return count(dday, null, called);
    }

    private static String count(DDay dday, Account account, List<String> called) {
        // The callbacks return Unit.INSTANCE because getDDay takes Kotlin function types; the
        // order is equal, after, before.
        return dday.getDDay(account, () -> { called.add("equal"); return Unit.INSTANCE; },
                () -> { called.add("after"); return Unit.INSTANCE; },
                () -> { called.add("before"); return Unit.INSTANCE; });
    }

    @Test
    public void countsDownToTheDayAndUpAfterIt() {
        // Starting at midnight keeps day differences whole: today plus 10 days counts as D-10, and
        // minus 3 as D+3.
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        Date birthday = new GregorianCalendar(2020, 0, 1).getTime();
        List<String> called = new ArrayList<>();
        assertEquals("D-10", count(dday(birthday, today.plusDays(10).toDate(), false, "trip"), called));
        assertEquals("D+3", count(dday(birthday, today.minusDays(3).toDate(), false, "trip"), called));
        assertEquals("D-DAY", count(dday(birthday, today.toDate(), false, "trip"), called));
        // The future date ran "before", the past one "after" and today "equal", in the order they
        // were counted.
        assertEquals(List.of("before", "after", "equal"), called);
    }

    @Test
    public void aDefaultEntryOfABabyWithABirthdayOffsetCountsToTheDateItShows() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        Date birthday = today.minusDays(90).toDate();
        Account account = new Account();
        account.setBirthdayOffset(1);
        // A default entry dated 100 days after the birthday (90 days ago plus 10 days ahead); with
        // offset 1 it shows today plus 9 and counts D-9.
        DDay hundredDays = dday(birthday, today.plusDays(10).toDate(), true, "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The offset moves the entry a day earlier: it shows the 9th day from today and counts to it.
        assertEquals(format.format(today.plusDays(9).toDate()), hundredDays.getDate(account, format));
        assertEquals("D-9", count(hundredDays, account, new ArrayList<>()));
    }

    @Test
    public void defaultEntriesAreTitledByBirthdayOrAgeAndCustomOnesKeepTheirTitle() {
        // GregorianCalendar months start at 0, so 4 is May: the birthday is 2 May 2023, and 2 May
        // 2024 is the first birthday.
        Date birthday = new GregorianCalendar(2023, 4, 2).getTime();
        String firstBirthday = RuntimeEnvironment.getApplication().getString(R.string.first_birthday);
        assertEquals(firstBirthday, dday(birthday, new GregorianCalendar(2024, 4, 2).getTime(), true, "").getTrimmedTitle());
        // The birthday plus 100 days gets the age-day title formatted with 100.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.format_age_day, 100),
                dday(birthday, new DateTime(birthday).plusDays(100).toDate(), true, "").getTrimmedTitle());
        // A default entry twelve years on is neither the first birthday nor the titled age day,
        // and gets an empty title.
        assertEquals("", dday(birthday, new GregorianCalendar(2035, 4, 2).getTime(), true, "").getTrimmedTitle());
        // A non-default entry keeps its own title even on the first birthday's date.
        assertEquals("first steps", dday(birthday, new GregorianCalendar(2024, 4, 2).getTime(), false, "first steps").getTrimmedTitle());
    }
}

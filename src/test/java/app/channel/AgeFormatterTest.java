/*
 * Robolectric tests that build an Account with a birthday and an offset, then check the text
 * AgeFormatter gives for a reference date and the fractional month count from Account.getMonths.
 * Dates come from GregorianCalendar in the default time zone. The tests write months one-based,
 * and day() shifts them down.
 */
package app.channel;

import static org.junit.Assert.assertEquals;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The baby's age as the profiles, the home screen and the growth charts show it. */
@RunWith(RobolectricTestRunner.class)
public class AgeFormatterTest {

    private static Date day(int year, int month, int dayOfMonth) {
        // GregorianCalendar counts months from zero, so month - 1 lets the tests write 3 for the
        // third month.
        return new GregorianCalendar(year, month - 1, dayOfMonth).getTime();
    }

    private static Account baby(Date birthday, int offset) {
        Account account = new Account();
        account.setBirthday(birthday);
        account.setBirthdayOffset(offset);
        return account;
    }

    @Test
    public void ageIsFoldedIntoMonthsUnderThreeYearsAndInYearsAfter() {
        Account account = baby(day(2020, 1, 10), 0);
        // Born on the 10th, and measured on the 13th of the month 29 months later, the age is 29
        // months 3 days. Twelve months further on it reads 3 years 5 months, unless the flag is
        // true, which keeps 41 months 3 days.
        assertEquals("29 months 3 days", AgeFormatter.formatAgeInMonths$default(AgeFormatter.instance, account, day(2022, 6, 13), false, 0));
        assertEquals("3 years 5 months", AgeFormatter.formatAgeInMonths$default(AgeFormatter.instance, account, day(2023, 6, 13), false, 0));
        assertEquals("41 months 3 days", AgeFormatter.formatAgeInMonths$default(AgeFormatter.instance, account, day(2023, 6, 13), true, 0));
    }

    @Test
    public void daysAndWeeksCountFromTheShiftedBirthday() {
        Account account = baby(day(2024, 3, 1), 1);
        // The 17 days from the 1st to the 18th become 16 once the birthday is shifted by the
        // offset of 1, and 16 days is 2 weeks 2 days.
        assertEquals("Day 16", AgeFormatter.instance.formatAgeInDays(account, day(2024, 3, 18)));
        assertEquals("2 weeks 2 days", AgeFormatter.instance.formatAgeInWeeks(account, day(2024, 3, 18)));
    }

    @Test
    public void growthChartAgeInMonthsUsesA365DayYear() {
        // Two years with no leap day are 730 days, and 730 / 365 × 12 is exactly 24.0. The second
        // case spans 100 days, including a leap day, and expects 3.288.
        assertEquals(24.0f, baby(day(2022, 1, 1), 0).getMonths(day(2024, 1, 1)), 0.0001f);
        assertEquals(3.288f, baby(day(2024, 1, 1), 0).getMonths(day(2024, 4, 10)), 0.0001f);
    }
}

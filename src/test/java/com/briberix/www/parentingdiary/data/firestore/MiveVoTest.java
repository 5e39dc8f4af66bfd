/*
 * Robolectric test of MiveVo's covered days, day containment, duration and record type, using
 * March 2024 times built by at(day, hour).
 */
package com.briberix.www.parentingdiary.data.firestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Living records (sleep, feeding...): which days a record covers and how it is typed. */
@RunWith(RobolectricTestRunner.class)
public class MiveVoTest {

    /**
     * Month 2 is March, because GregorianCalendar months start at 0.
     */
    private static Date at(int day, int hour) {
        return new GregorianCalendar(2024, 2, day, hour, 0).getTime();
    }

    @Test
    public void aNightSleepCoversBothDaysAndAnOngoingOneNone() {
        MiveVo sleep = new MiveVo();
        sleep.setStartTime(at(4, 22));
        sleep.setEndTime(at(5, 6));
        // Sleep from 22:00 on the 4th to 06:00 on the 5th covers both midnights, so isIn holds at
        // any hour of those two days but not on the 6th.
        assertEquals(Arrays.asList(at(4, 0), at(5, 0)), sleep.getCoveredTimes());
        assertTrue(sleep.isIn(at(4, 12)));
        assertTrue(sleep.isIn(at(5, 23)));
        assertFalse(sleep.isIn(at(6, 1)));
        // From 22:00 to 06:00 is 8 hours, given in milliseconds.
        assertEquals(8 * 3600_000L, sleep.getTerm());
        assertEquals(1, sleep.getRecordType());

        // Without an end time the record is ongoing: it covers no days and is in none.
        sleep.setEndTime(null);
        assertTrue(sleep.isOngoing());
        assertFalse(sleep.isIn(at(4, 23)));
        assertTrue(sleep.getCoveredTimes().isEmpty());

        // An end equal to the start makes type 2, unlike the type 1 of a record with a span.
        sleep.setEndTime(sleep.getStartTime());
        assertEquals(2, sleep.getRecordType());
    }
}

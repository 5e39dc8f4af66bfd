/*
 * Checks the id helpers of SolriVia.Companion: a reference id built from a country code and two
 * numbers, and alarm ids that differ both by kind and by the first number.
 */
package com.briberix.www.parentingdiary.data.firestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.briberix.www.parentingdiary.data.firestore.SolriVia.Companion.Type;

import org.junit.Test;

/** Checkups and immunizations: their document ids and the ids of their reminder alarms. */
public class SolriViaTest {

    @Test
    public void idsKeepCountryBabyAndItemApartAndAlarmsOfTheTwoKindsDiffer() {
        assertEquals("JP_03_012", SolriVia.Companion.getReferenceId("JP", 3, 12));
        int checkup = SolriVia.Companion.getAlarmId(Type.SolriVia, 3, 12);
        int immunization = SolriVia.Companion.getAlarmId(Type.Immunization, 3, 12);
        // For 3 and 12 the two expected alarm ids differ only in their leading digit, 2 for
        // SolriVia and 1 for Immunization, with 3 and 12 filling the digits after it.
        assertEquals(203012, checkup);
        assertEquals(103012, immunization);
        assertNotEquals(checkup, SolriVia.Companion.getAlarmId(Type.SolriVia, 4, 12));
    }
}

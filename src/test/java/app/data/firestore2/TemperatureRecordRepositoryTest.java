/*
 * Robolectric test that adds three temperature records for two babies of one user through
 * TemperatureRecordRepository and reads them back through its queries. done() idles the main
 * looper and returns the task's result. The assertions fix which record is latest for each baby,
 * how the antipyretic choice is stored as a boolean, and that a one-day range covers the whole
 * day.
 */
package app.data.firestore2;

import static org.junit.Assert.assertEquals;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temperature records: saved per baby, the latest one read back with its antipyretics flag. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureRecordRepositoryTest {

    static <T> T done(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    @Test
    public void theLatestRecordOfTheBabyComesBack() {
        TemperatureRecordRepository repository = TemperatureRecordRepository.getInstance();
        Account first = new Account();
        first.setIndex(0);
        first.setUid("temperature-parent");
        Account second = new Account();
        second.setIndex(1);
        second.setUid("temperature-parent");

        // The earlier record uses IBUPROFEN, which is stored with takenAntipyretics true; NONE is
        // stored as false.
        done(repository.addRecord(first, new GregorianCalendar(2024, 0, 5, 8, 0).getTime(), 38.4, TemperatureRecord.IBUPROFEN, "fever"));
        done(repository.addRecord(first, new GregorianCalendar(2024, 0, 5, 12, 0).getTime(), 37.2, TemperatureRecord.NONE, ""));
        done(repository.addRecord(second, new GregorianCalendar(2024, 0, 6, 9, 0).getTime(), 36.8, TemperatureRecord.NONE, ""));

        // The first baby's 12:00 record is the latest; the second baby's later record is left out
        // because it has another index.
        QuerySnapshot latest = done(repository.latestRecordQuery(first).get());
        assertEquals(1, latest.size());
        DocumentSnapshot record = latest.getDocuments().get(0);
        assertEquals(37.2, record.getDouble("value"), 0.0);
        assertEquals(Boolean.FALSE, record.getBoolean("takenAntipyretics"));

        // Start and end are both midnight of the same day, yet the 8:00 and 12:00 records both
        // come back with the 8:00 one first. So the range reaches the end of that day and is
        // ordered oldest first.
        QuerySnapshot day = done(repository.getRecordsInRangeQuery(first,
                new GregorianCalendar(2024, 0, 5).getTime(), new GregorianCalendar(2024, 0, 5).getTime()).get());
        assertEquals(2, day.size());
        assertEquals(Boolean.TRUE, day.getDocuments().get(0).getBoolean("takenAntipyretics"));
    }
}

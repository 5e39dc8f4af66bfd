/*
 * Robolectric tests that save growth values through GrowthRepository and read back the single
 * document whose id SelteRex derives from the account index and the date. Each value is a Pair of
 * a kind and a number: kind 0 lands in stature and kind 1 in weight. done() idles the main looper
 * and then takes the task's result.
 */
package app.data.firestore2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SelteRex;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Growth records: height and weight saved for a day, with the body mass index derived from both. */
@RunWith(RobolectricTestRunner.class)
public class GrowthRepositoryTest {

    static <T> T done(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    private static DocumentSnapshot saved(Account account, Date date) {
        // The id depends only on the index and the date, so saving and reading with the same pair
        // reach the same document.
        String id = SelteRex.Companion.getReferenceId(account.getIndex(), date);
        return done(GrowthRepository.getInstance().getRecordReference(account.getUid(), id).get());
    }

    @Test
    public void heightAndWeightSaveWithTheirIndexAndAWeightAloneDropsIt() {
        Account account = new Account();
        account.setIndex(0);
        account.setUid("growth-parent");
        Date date = new GregorianCalendar(2024, 4, 2, 15, 30).getTime();

        done(GrowthRepository.getInstance().saveGrowthRecords(account, date,
                Arrays.asList(new Pair<>(0, 80.0), new Pair<>(1, 10.0))));
        DocumentSnapshot record = saved(account, date);
        assertEquals(80.0, record.getDouble("stature"), 0.0);
        assertEquals(10.0, record.getDouble("weight"), 0.0);
        // BMI is weight over height in metres squared: 10 / (0.8 × 0.8) = 15.625.
        assertEquals(15.625, record.getDouble("bmi"), 0.0001);
        assertEquals(Boolean.TRUE, record.getBoolean("enteredBmi"));

        // A second save for the same day with only a weight updates weight to 11 and keeps the
        // stored stature. It removes bmi rather than recomputing it from the old height.
        done(GrowthRepository.getInstance().saveGrowthRecords(account, date,
                Collections.singletonList(new Pair<>(1, 11.0))));
        record = saved(account, date);
        assertEquals(11.0, record.getDouble("weight"), 0.0);
        assertEquals(80.0, record.getDouble("stature"), 0.0);
        assertFalse(record.contains("bmi"));
    }

    @Test
    public void anEmptyListWritesNothing() {
        Account account = new Account();
        account.setIndex(1);
        account.setUid("growth-empty");
        Date date = new Date();
        // An empty list gives a task that has already succeeded without idling, and no document is
        // created.
        assertTrue(GrowthRepository.getInstance().saveGrowthRecords(account, date, Collections.emptyList()).isSuccessful());
        assertFalse(saved(account, date).exists());
    }
}

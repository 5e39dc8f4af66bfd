/*
 * Robolectric tests that write diary documents to Firestore under one user's diaries collection,
 * then check which document ids the repository's queries return and in what order. Each document
 * holds only accountIndex and date. ids() idles the main looper, runs the query and reads its
 * result at once.
 */
package app.data.firestore2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diary: one baby's entries of a range of days, every baby's with index 1000, and the latest one. */
@RunWith(RobolectricTestRunner.class)
public class DiaryRepositoryTest {

    private static Date at(int day, int hour) {
        // The month index 6 is zero-based, and every document falls on day 9, 10 or 11 of that
        // month, in the default time zone.
        return new GregorianCalendar(2024, 6, day, hour, 0).getTime();
    }

    /**
     * set() replaces the whole document under the given id, so the assertions compare ids rather
     * than dates.
     */
    private static void diary(CollectionReference diaries, String id, int accountIndex, Date date) {
        Map<String, Object> data = new HashMap<>();
        data.put("accountIndex", accountIndex);
        data.put("date", date);
        diaries.document(id).set(data);
    }

    private static List<String> ids(Query query) {
        shadowOf(Looper.getMainLooper()).idle();
        QuerySnapshot snapshot = query.get().getResult();
        List<String> ids = new ArrayList<>();
        for (DocumentSnapshot document : snapshot.getDocuments()) {
            ids.add(document.getId());
        }
        return ids;
    }

    private static Account baby(int index) {
        Account account = new Account();
        account.setIndex(index);
        account.setUid("diary-parent");
        return account;
    }

    @Test
    public void entriesOfTheDaysOfOneBabyOrOfAllAndTheLatest() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        CollectionReference diaries = FirebaseFirestore.getInstance().collection("users/diary-parent/diaries");
        diary(diaries, "late", 0, at(11, 21));
        diary(diaries, "early", 0, at(10, 7));
        diary(diaries, "sister", 1, at(10, 9));
        diary(diaries, "before", 0, at(9, 23));

        DiaryRepository repository = DiaryRepository.getInstance();
        // Baby 0 from noon on the 10th to noon on the 11th gets early (7:00) and late (21:00), but
        // not sister (another index) or before (the 9th). So the range covers both end days in
        // full and is ordered oldest first.
        assertEquals(List.of("early", "late"), ids(repository.getDiariesQuery(baby(0), at(10, 12), at(11, 12))));
        // Index 1000 matches every baby, so on the 10th both babies' entries come back, early
        // before sister by time.
        assertEquals(List.of("early", "sister"), ids(repository.getDiariesQuery(baby(1000), at(10, 12), at(10, 12))));
        // The latest query returns one document for each baby: sister is baby 1's only entry, and
        // late is baby 0's newest.
        assertEquals(List.of("sister"), ids(repository.getLatestDiaryQuery(baby(1))));
        assertEquals(List.of("late"), ids(repository.getLatestDiaryQuery(baby(0))));
    }
}

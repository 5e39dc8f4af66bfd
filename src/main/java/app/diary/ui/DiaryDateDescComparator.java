/*
 * Same as DiaryDateAscComparator, except that the two diaries' date times are passed to o_2.b in
 * swapped order.
 */
package app.diary.ui;

import com.briberix.www.parentingdiary.data.firestore.Diary;

import java.util.Comparator;

public final class DiaryDateDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return androidx.activity.o_2.b(((Diary) obj2).getDate().getTime(), ((Diary) obj).getDate().getTime());
    }
}

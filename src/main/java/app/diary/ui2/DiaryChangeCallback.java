/*
 * Receives diary list updates: a full snapshot with its date range, per-position insertions,
 * changes and removals, and an empty flag.
 */
package app.diary.ui2;

import com.briberix.www.parentingdiary.data.firestore.Diary;

import java.util.Date;
import java.util.List;

public interface DiaryChangeCallback {
   void onEmptyChanged(boolean empty);

   void onResultsUpdated(List<Diary> diaries, Date from, Date to);

   void onItemInserted(int position, Diary diary);

   void onItemChanged(int fromPosition, int toPosition, Diary diary);

   void onItemRemoved(int position);
}

/*
 * Receives diary list events: a tapped diary, and a picture change at a position.
 */
package app.diary;

import com.briberix.www.parentingdiary.data.firestore.Diary;

public interface DiaryActionListener {

    void onDiaryClicked(Diary diary);

    void onDiaryPictureChanged(Diary diary, int position);

}

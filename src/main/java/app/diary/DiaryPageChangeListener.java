/*
 * Records the selected picture page in the diary's tag so DiaryAdapter can restore it when the row
 * is bound again.
 */
package app.diary;

import androidx.viewpager2.widget.ViewPager2;

import com.briberix.www.parentingdiary.data.firestore.Diary;

public final class DiaryPageChangeListener
        extends ViewPager2.OnPageChangeCallback {
    public final Diary diary;

    @Override
    public void onPageSelected(int
                          position) {
        this.diary.setTag(position);
    }

    public DiaryPageChangeListener(Diary diary) {
        super();
        this.diary = diary;
    }
}

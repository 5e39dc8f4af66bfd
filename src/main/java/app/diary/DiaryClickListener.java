/*
 * Click handler for one diary row that reports that row's diary to the adapter's current action
 * listener.
 */
package app.diary;

import android.view.View;

import com.briberix.www.parentingdiary.data.firestore.Diary;

import java.lang.ref.WeakReference;

public final class DiaryClickListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final Diary diary;

    @Override
    public final void onClick(View it) {
        // The listener is read from the adapter at click time, so a listener set after binding
        // still receives the click.
        WeakReference<DiaryActionListener> reference = this.adapter.listener;
        if (reference != null) {
            DiaryActionListener listener = reference.get();
            if (listener != null) {
                listener.onDiaryClicked(this.diary);
            }
        }
    }

    public DiaryClickListener(DiaryAdapter adapter, Diary diary) {
        this.adapter = adapter;
        this.diary = diary;
    }
}

/*
 * Holds the diary screen's state across configuration changes. It keeps LiveData for the selected
 * date and the entry-date strings, which DiaryCacheObserver fills, and two plain dates, both set
 * to construction time.
 */
package app.diary.async;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import org.joda.time.DateTime;

import java.util.Set;

public final class DiaryViewModel extends ViewModel {
   public MutableLiveData<Set<String>> entryDates;
   public DateTime initialDate;
   public DateTime currentDate;
   public MutableLiveData<DateTime> selectedDate;

   public DiaryViewModel() {
      this.selectedDate = new MutableLiveData<>();
      this.entryDates = new MutableLiveData<>();
      this.initialDate = new DateTime();
      this.currentDate = new DateTime();
   }
}

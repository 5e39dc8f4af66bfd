/*
 * Orders MiveVoSetting objects by status; MiveVoView uses it to sort the custom settings merged
 * into the ETC button on overflow.
 */
package inputbutton;

import androidx.activity.ComparisonUtils;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Comparator;

public final class StatusSortComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonUtils.compareValues(((MiveVoSetting)first).getStatus(), ((MiveVoSetting)second).getStatus());
   }
}

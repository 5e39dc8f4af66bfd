/*
 * Orders MiveVoSetting objects by status; MiveVoView uses it to order settings that share a
 * position before grouping them into buttons.
 */
package inputbutton;

import androidx.activity.ComparisonUtils;

import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import java.util.Comparator;

public final class PositionStatusComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonUtils.compareValues(((MiveVoSetting)first).getStatus(), ((MiveVoSetting)second).getStatus());
   }
}

/*
 * Callback through which ClosestDDayChangeListener reports the nearest cached D-day, or null.
 */
package com.briberix.www.parentingdiary.data.listeners.dday;

import com.briberix.www.parentingdiary.data.firestore.DDay;

public interface ClosestDDayChangeListenerDelegate {
    void closestDDayCacheDidChange(ClosestDDayChangeListener listener, DDay dDay);
}

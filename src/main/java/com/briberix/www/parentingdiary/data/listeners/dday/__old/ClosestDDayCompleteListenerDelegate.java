/*
 * Callback through which ClosestDDayCompleteListener delivers a fetched nearest D-day, or null.
 */
package com.briberix.www.parentingdiary.data.listeners.dday.__old;

import com.briberix.www.parentingdiary.data.firestore.DDay;

public interface ClosestDDayCompleteListenerDelegate {
    void closestDDayDidListen(ClosestDDayCompleteListener listener, DDay dDay);
}

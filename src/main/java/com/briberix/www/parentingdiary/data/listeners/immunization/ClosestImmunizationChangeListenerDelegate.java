/*
 * Callback through which the closest-immunization listener passes the nearest cached entry, or
 * null.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

public interface ClosestImmunizationChangeListenerDelegate {
    void closestImmunizationCacheDidChange(ClosestImmunizationChangeListener listener, SolriVia closest);
}

/*
 * Receives the closest upcoming immunization from ClosestImmunizationCompleteListener, or null
 * when none applies.
 */
package com.briberix.www.parentingdiary.data.listeners.immunization.__old;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

public interface ClosestImmunizationCompleteListenerDelegate {
    void closestImmunizationDidListen(ClosestImmunizationCompleteListener listener, SolriVia solriVia);
}

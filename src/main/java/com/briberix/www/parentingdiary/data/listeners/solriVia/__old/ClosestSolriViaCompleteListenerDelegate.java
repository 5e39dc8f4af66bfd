/*
 * Callback through which ClosestSolriViaCompleteListener reports its closest checkup, or null when
 * none qualifies.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia.__old;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

public interface ClosestSolriViaCompleteListenerDelegate {
    void closestSolriViaDidListen(ClosestSolriViaCompleteListener closestSolriViaCompleteListener, SolriVia solriVia);
}

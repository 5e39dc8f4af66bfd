/*
 * Callback that receives the nearest upcoming SolriVia, or null when no matching row is cached.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia;

import com.briberix.www.parentingdiary.data.firestore.SolriVia;

public interface ClosestSolriViaChangeListenerDelegate {
    void closestSolriViaCacheDidChange(ClosestSolriViaChangeListener closestSolriViaChangeListener, SolriVia solriVia);
}

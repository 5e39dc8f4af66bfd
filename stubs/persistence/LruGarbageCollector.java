// Stand-in for Firestore's LruGarbageCollector: the targets that must not be collected.
package persistence;

import android.util.SparseArray;

public final class LruGarbageCollector {
    public final SparseArray<TargetData> activeTargets = new SparseArray<>();
}

// Stand-in for Firestore's LRU collection inputs and results as the tree names them: the cache threshold, the reference delegate over the
// cached targets and documents, the sequence numbers to collect, and what a run removed.
package persistence;

import android.util.SparseArray;

import java.util.Collections;
import java.util.PriorityQueue;
import java.util.function.LongConsumer;

public final class GarbageCollectionParams {
    public final Settings settings;
    public final Delegate delegate;

    public GarbageCollectionParams(Settings settings, Delegate delegate) {
        this.settings = settings;
        this.delegate = delegate;
    }

    public static final class Settings {
        /** -1 turns collection off. */
        public final long cacheThreshold;

        public Settings(long cacheThreshold) {
            this.cacheThreshold = cacheThreshold;
        }
    }

    /** The cache as the collector sees it. */
    public interface Delegate {
        long getByteSize();

        long getSequenceNumberCount();

        void forEachTarget(LongConsumer consumer);

        void forEachOrphanedDocumentSequenceNumber(LongConsumer consumer);

        int removeTargets(long upperBound, SparseArray<TargetData> activeTargets);

        int removeOrphanedDocuments(long upperBound);
    }

    /** The highest sequence numbers seen, keeping only the given count of the lowest ones. */
    public static final class Holder {
        public final PriorityQueue<Long> queue;
        private final int maxElements;

        public Holder(int maxElements) {
            this.maxElements = maxElements;
            this.queue = new PriorityQueue<>(maxElements, Collections.reverseOrder());
        }

        public void add(long sequenceNumber) {
            if (queue.size() < maxElements) {
                queue.add(sequenceNumber);
            } else if (sequenceNumber < queue.peek()) {
                queue.poll();
                queue.add(sequenceNumber);
            }
        }
    }

    /** What one collection run did. */
    public static final class Result {
        public final boolean hasRun;
        public final int sequenceNumbersCollected;
        public final int targetsRemoved;
        public final int documentsRemoved;

        public Result(boolean hasRun, int sequenceNumbersCollected, int targetsRemoved, int documentsRemoved) {
            this.hasRun = hasRun;
            this.sequenceNumbersCollected = sequenceNumbersCollected;
            this.targetsRemoved = targetsRemoved;
            this.documentsRemoved = documentsRemoved;
        }
    }
}

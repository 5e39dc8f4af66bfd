// Stand-in for Firestore's collector of target sequence numbers: adds each one to the holder.
package persistence;

import java.util.function.LongConsumer;

public final class SequenceNumberCollector implements LongConsumer {
    private final GarbageCollectionParams.Holder holder;

    public SequenceNumberCollector(GarbageCollectionParams.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(long sequenceNumber) {
        holder.add(sequenceNumber);
    }
}

// Stand-in for Firestore's collector of orphaned document sequence numbers: adds each one to the holder.
package persistence;

import java.util.function.LongConsumer;

public final class DocumentCollector implements LongConsumer {
    private final GarbageCollectionParams.Holder holder;

    public DocumentCollector(GarbageCollectionParams.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(long sequenceNumber) {
        holder.add(sequenceNumber);
    }
}

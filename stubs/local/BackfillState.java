// Stand-in for Firestore's IndexBackfiller as the tree names it (local.BackfillState): its stores and how many documents one run may index.
package local;

import java.util.function.Supplier;

public final class BackfillState {
    public final Supplier<OffsetStore> offsetStoreSupplier;
    public final Supplier<DocumentStore> documentStoreSupplier;
    public final int maxDocumentsToProcess;

    public BackfillState(Supplier<OffsetStore> offsetStoreSupplier, Supplier<DocumentStore> documentStoreSupplier, int maxDocumentsToProcess) {
        this.offsetStoreSupplier = offsetStoreSupplier;
        this.documentStoreSupplier = documentStoreSupplier;
        this.maxDocumentsToProcess = maxDocumentsToProcess;
    }
}

// Stand-in for a Firestore callback type (obfuscated name i_2): a step that fills a write batch.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.WriteBatch;

/**
 * Holds only the nested interface.
 */
public final class i_2 {

    /** Adds its writes to the batch. */
    public interface a_2 {
        void b(WriteBatch batch);
    }
}

/*
 * Constant-only holder: queries order by orderKey, the document id, rather than by a stored time
 * field.
 */
package fields;

import com.google.firebase.firestore.FieldPath;

/**
 * Fields of the entry-date documents. Their ids are type_accountIndex_bucketStartMillis, so among
 * the documents of one type and account the id orders the buckets by time.
 */
public final class EntryDateFields {
    public static final FieldPath orderKey = FieldPath.documentId();

    private EntryDateFields() {
    }
}

// Stand-in for Firestore's internal Mutation (com.google.firebase.firestore.model.mutation): a write to one document,
// with its precondition and field transforms, that SetMutation and VerifyMutation extend.
package firestore.mutation;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Mutation {

    public final DocumentKey key;
    public final Precondition precondition;
    public final List<FieldTransform> fieldTransforms;

    protected Mutation(DocumentKey key, Precondition precondition) {
        this(key, precondition, new ArrayList<>());
    }

    protected Mutation(DocumentKey key, Precondition precondition, List<FieldTransform> fieldTransforms) {
        this.key = key;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }

    /** The fields this mutation changes, or null when it replaces the whole document or changes none. */
    public abstract FieldMask getTransform();

    /** Applies the mutation to the local view; returns the fields it changed, or null when it replaced the document. */
    public abstract FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime);

    public abstract void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult);

    protected void verifyKeyMatches(MutableDocument document) {
        if (!document.key.equals(key)) {
            throw new IllegalStateException("Can only apply a mutation to a document with the same key");
        }
    }

    /** The results of the transforms as the server reported them, applied to the document's current values. */
    protected Map<FieldPath, Value> serverTransformResults(MutableDocument document, List<Value> serverTransformResults) {
        if (serverTransformResults.size() != fieldTransforms.size()) {
            throw new IllegalStateException("server transform count (" + serverTransformResults.size()
                    + ") should match field transform count (" + fieldTransforms.size() + ")");
        }
        Map<FieldPath, Value> results = new HashMap<>(fieldTransforms.size());
        for (int i = 0; i < serverTransformResults.size(); i++) {
            FieldTransform transform = fieldTransforms.get(i);
            Value previous = document.getField(transform.fieldPath);
            results.put(transform.fieldPath, transform.operation.applyToRemoteDocument(previous, serverTransformResults.get(i)));
        }
        return results;
    }

    /** The results of the transforms in the local view, at the time of the local write. */
    protected Map<FieldPath, Value> localTransformResults(Timestamp localWriteTime, MutableDocument document) {
        Map<FieldPath, Value> results = new HashMap<>(fieldTransforms.size());
        for (FieldTransform transform : fieldTransforms) {
            Value previous = document.getField(transform.fieldPath);
            results.put(transform.fieldPath, transform.operation.applyToLocalView(previous, localWriteTime));
        }
        return results;
    }

    protected boolean hasSameKeyAndPrecondition(Mutation other) {
        return key.equals(other.key) && precondition.equals(other.precondition);
    }

    protected int keyAndPreconditionHashCode() {
        return key.hashCode() * 31 + precondition.hashCode();
    }

    protected String keyAndPreconditionToString() {
        return "key=" + key + ", precondition=" + precondition;
    }
}

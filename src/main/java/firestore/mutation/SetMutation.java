/*
 * Overwrites a whole document with a stored value plus the results of its field transforms.
 * Locally it applies only when the precondition holds, keeping the document's version and flagging
 * local mutations. On server acknowledgement it takes the result's version and the server
 * transform results, and marks the document as having committed mutations.
 */
package firestore.mutation;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firestore.v1.Value;

/**
 * Overwrites the whole document with the given value, applying the field transforms of this
 * mutation on top of it.
 */
public final class SetMutation extends Mutation {

  /**
   * Cloned on every apply, so setAll never writes transform results into this stored value.
   */
  public final ObjectValue value;

  public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition) {
    super(key, precondition, new ArrayList<>());
    this.value = value;
  }

  public SetMutation(
      DocumentKey key, ObjectValue value, Precondition precondition, List<FieldTransform> fieldTransforms) {
    super(key, precondition, fieldTransforms);
    this.value = value;
  }

  @Override
  public FieldMask getTransform() {
    return null;
  }

  @Override
  public FieldMask applyToLocalView(
      MutableDocument mutableDocument, FieldMask baseDoc, Timestamp localWriteTime) {
    verifyKeyMatches(mutableDocument);

    // A failing precondition leaves the document untouched and hands back baseDoc as given.
    if (!precondition.isValidFor(mutableDocument)) {
      return baseDoc;
    }

    // Transform results are read from the document before it is overwritten below.
    Map<FieldPath, Value> transformResults =
        localTransformResults(localWriteTime, mutableDocument);
    ObjectValue newData = value.clone();
    newData.setAll(transformResults);
    mutableDocument.convertToFoundDocument(mutableDocument.version, newData);
    mutableDocument.setHasLocalMutations();
    // A successful local apply returns null whatever baseDoc was.
    return null;
  }

  @Override
  public void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult) {
    verifyKeyMatches(document);

    ObjectValue newData = value.clone();
    Map<FieldPath, Value> transformResults =
        serverTransformResults(document, mutationResult.transformResults);
    newData.setAll(transformResults);
    document.convertToFoundDocument(mutationResult.version, newData);
    document.documentState = MutableDocument.DocumentState.HAS_COMMITTED_MUTATIONS;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SetMutation that = (SetMutation) o;
    return hasSameKeyAndPrecondition(that)
        && this.value.equals(that.value)
        && this.fieldTransforms.equals(that.fieldTransforms);
  }

  @Override
  public int hashCode() {
    // fieldTransforms stay out of the hash but not out of equals; equal mutations still share a
    // hash.
    return keyAndPreconditionHashCode() * 31 + value.hashCode();
  }

  public String toString() {
    // fieldTransforms are not printed.
    return "SetMutation{" + keyAndPreconditionToString() + ", value=" + value + "}";
  }
}

package firestore.mutation;

import com.google.firebase.Timestamp;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

import util.ColorUtils;

/**
 * A mutation that only checks its precondition for the document at the given key. It may not be
 * applied locally or remotely.
 */
public final class VerifyMutation extends Mutation {

  public VerifyMutation(DocumentKey key, Precondition precondition) {
    super(key, precondition);
  }

  @Override
  public FieldMask getTransform() {
    return null;
  }

  @Override
  public FieldMask applyToLocalView(
      MutableDocument document, FieldMask baseDoc, Timestamp localWriteTime) {
    // Only valid inside transactions.
    ColorUtils.fail("VerifyMutation should only be used in Transactions.");
    // If fail returns instead of throwing, throw null still ends the method with a
    // NullPointerException, so there is never a normal return.
    throw null;
  }

  @Override
  public void applyToRemoteDocument(
      MutableDocument maybeDoc, MutationResult mutationResult) {
    // Only valid inside transactions.
    ColorUtils.fail("VerifyMutation should only be used in Transactions.");
    // As above, this path never returns normally.
    throw null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Key and precondition are the only state, so they alone decide equality.
    return hasSameKeyAndPrecondition((VerifyMutation) o);
  }

  @Override
  public int hashCode() {
    return keyAndPreconditionHashCode();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + keyAndPreconditionToString() + "}";
  }
}

package firestore.mutation;

import com.google.firebase.Timestamp;

import com.google.firestore.v1.Value;

/** Represents a transform applied to a field by a mutation. */
public interface TransformOperation {

  /**
   * Computes the local transform result against the provided <code>previousValue</code>,
   * optionally using the provided localWriteTime.
   */
  Value applyToLocalView(Value previousValue, Timestamp localWriteTime);

  /**
   * Computes a final transform result after the transform has been acknowledged by the server,
   * potentially using the server-provided transformResult.
   */
  Value applyToRemoteDocument(Value previousValue, Value transformResult);

  /** Returns the base value to persist for this transform, or null if there is none. */
  Value computeBaseValue(Value previousValue);
}

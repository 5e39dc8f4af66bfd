package firestore.mutation;

import com.google.firebase.Timestamp;

import com.google.firebase.firestore.model.ServerTimestamps;
import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;

/** Transform <code>Operation</code> that assigns a <code>ServerTimestamp</code> in a local view. */
public class ServerTimestampOperation implements TransformOperation {

  /**
   * The operation holds no state, so one shared instance serves every caller.
   */
  public static final ServerTimestampOperation INSTANCE = new ServerTimestampOperation();

  /**
   * Returns a map value that marks the field as a pending server timestamp, holding the local write
   * time and, if present, the previous value.
   */
  @Override
  public Value applyToLocalView(Value previousValue, Timestamp localWriteTime) {
    Value serverTimestampValue = Value.newBuilder().setStringValue("server_timestamp").build();
    Value localWriteTimeValue =
        Value.newBuilder()
            .setTimestampValue(
                com.google.protobuf.Timestamp.newBuilder()
                    .setSeconds(localWriteTime.seconds)
                    .setNanos(localWriteTime.nanoseconds))
            .build();

    MapValue.Builder objectValue = MapValue.newBuilder()
            .putFields("__type__", serverTimestampValue)
            .putFields("__local_write_time__", localWriteTimeValue);

    // A pending server timestamp is unwrapped to the value it replaced, so repeated timestamp
    // writes keep only the oldest real value and never nest markers.
    if (ServerTimestamps.isServerTimestamp(previousValue)) {
      previousValue = ServerTimestamps.getPreviousValue(previousValue);
    }

    // A null previous value means the field had none, and then no __previous_value__ entry is
    // written.
    if (previousValue != null) {
      objectValue.putFields("__previous_value__", previousValue);
    }

    return Value.newBuilder().setMapValue(objectValue).build();
  }

  /** Returns null for server timestamps. */
  @Override
  public Value computeBaseValue(Value previousValue) {
    // No base value is persisted, because the final value comes from the server.
    return null;
  }

  @Override
  public Value applyToRemoteDocument(Value previousValue, Value transformResult) {
    // The server's result replaces the local marker outright; previousValue is ignored.
    return transformResult;
  }
}

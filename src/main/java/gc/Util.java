/*
 * Static helpers with a private constructor. rand is one SecureRandom shared by all callers, and
 * exceptionFromStatus maps a gRPC status to the Firestore code of the same value.
 */
package gc;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.security.SecureRandom;
import java.util.Random;

import io.grpc.Status;

/** Helpers of the Firestore calls: a shared random source and gRPC statuses as Firestore errors. */
public final class Util {
    public static final Random rand = new SecureRandom();

    private Util() {
    }

    /** The Firestore exception for a failed gRPC status, with the status's code and cause. */
    public static FirebaseFirestoreException exceptionFromStatus(Status status) {
        String description = status.getDescription();
        // A status with no description uses its code's name, so a NOT_FOUND status without text
        // gives the message NOT_FOUND.
        String message = description != null ? description : status.getCode().name();
        return new FirebaseFirestoreException(message,
                FirebaseFirestoreException.Code.fromValue(status.getCode().value()), status.getCause());
    }
}

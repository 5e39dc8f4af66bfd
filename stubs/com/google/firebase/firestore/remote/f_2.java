// Stand-in for Firestore's Datastore (obfuscated name f_2): its serializer, its credentials and which errors are permanent.
package com.google.firebase.firestore.remote;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.List;

/**
 * Holds a new Serializer and the given credentials. The static b throws on OK, gives false for the
 * seven codes listed and true for any other code.
 */
public class f_2 {
    public final Serializer b = new Serializer();
    public final Credentials d;

    public f_2(Credentials credentials) {
        this.d = credentials;
    }

    /** Whether a failed call must not be tried again. */
    public static boolean b(FirebaseFirestoreException.Code code) {
        switch (code) {
            case OK:
                throw new IllegalArgumentException("Treated status OK as error");
            case CANCELLED:
            case UNKNOWN:
            case DEADLINE_EXCEEDED:
            case RESOURCE_EXHAUSTED:
            case INTERNAL:
            case UNAVAILABLE:
            case UNAUTHENTICATED:
                return false;
            default:
                return true;
        }
    }

    /** Turns backend messages into local values. */
    public static final class Serializer {
        public cc.s_2 g(Timestamp time) {
            return time == null ? cc.s_2.b : new cc.s_2(time.seconds, time.nanoseconds);
        }

        /** One write's outcome; a write without its own update time takes the commit version. */
        public WriteOutcome d(td.e0_2 result, cc.s_2 commitVersion) {
            cc.s_2 version = result.updateTime == null ? commitVersion : g(result.updateTime);
            return new WriteOutcome(version, result.transformResults);
        }
    }

    public static final class WriteOutcome {
        public final cc.s_2 version;
        public final List<Object> transformResults;

        public WriteOutcome(cc.s_2 version, List<Object> transformResults) {
            this.version = version;
            this.transformResults = transformResults;
        }
    }

    /** The token source the calls are made with. */
    public interface Credentials {
        /** Drops the cached token so the next call fetches a new one. */
        void a();
    }
}

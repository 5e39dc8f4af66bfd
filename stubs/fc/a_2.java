// Stand-in for Firestore's AbstractStream (obfuscated name a_2): a watch or write stream and its state.
package fc;

import com.google.firebase.firestore.remote.l_2;

import io.grpc.Status;

public abstract class a_2 {
    public l_2 state = l_2.Initial;

    /** Whether the stream was started. */
    public boolean d() {
        return state == l_2.Starting || state == l_2.Open || state == l_2.Backoff;
    }

    /** Moves the stream to the final state with the close status. */
    public void a(l_2 finalState, Status status) {
        // Only sets state; Firestore's close also ends the call and tells the listener.
        state = finalState;
    }

    /** The stream's callback. */
    public static class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this.this$0 = stream;
        }
    }
}

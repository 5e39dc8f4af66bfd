// Stand-in for Firebase Instance ID's internal token registry: the listener told of a new messaging token.
package tokens;

public final class TokenRegistry {
    private TokenRegistry() {
    }

    public interface Listener {
        void onToken(String token);
    }
}

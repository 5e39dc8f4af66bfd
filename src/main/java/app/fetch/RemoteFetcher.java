/*
 * Only a namespace: both classes have private constructors and carry the failure callback type.
 */
package app.fetch;

/**
 * A request to a remote service, and who is told when it fails.
 */
public final class RemoteFetcher {
    private RemoteFetcher() {
    }

    public static final class Request {
        private Request() {
        }

        public interface FailureListener {
            void onFailure(Exception error);
        }
    }
}

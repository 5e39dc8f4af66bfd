// Stand-in for Firebase Common's version extractors as the tree names them (ContextProviders): a text read from the app's context.
package platform;

public final class ContextProviders {
    private ContextProviders() {
    }

    public interface ContextStringProvider {
        String provide(Object context);
    }
}

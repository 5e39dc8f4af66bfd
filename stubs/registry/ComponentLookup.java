// Stand-in for Firebase Components' container: where a component's factory looks up what it depends on.
package registry;

public interface ComponentLookup {
    <T> T get(Class<T> type);
}

// Stand-in for Firebase Components' Provider: a value that is there when asked for.
package events;

public interface EventData<T> {
    T get();
}

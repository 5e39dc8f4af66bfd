package common;

/**
 * Hears each new value of something it is registered with, such as a changed token.
 */
public interface ChatListener<T> {
    void onValue(T value);
}

// Stand-in for Firestore's util Listener: what a credentials provider tells about a new token or user.
package common;

public interface ChatListener<T> {
    void onValue(T value);
}

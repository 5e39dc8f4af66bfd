// Stand-in for Firebase Remote Config's background worker type, as the tree names it.
package configapi;

public interface Worker {
}

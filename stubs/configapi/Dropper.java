// Stand-in for Firebase Remote Config's worker dropper type, as the tree names it.
package configapi;

public interface Dropper {
}

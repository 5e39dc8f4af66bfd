// Stand-in for Crashlytics' report JSON field reader as the tree names it.
package fields;

public final class JsonFieldReader {
}

// Stand-in for Google Analytics' remote measurement service interface.
package measurement;

public interface ServiceConnectionHandler {
}

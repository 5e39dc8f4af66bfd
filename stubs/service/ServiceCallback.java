// Stand-in for Google Analytics' event listener that the measurement service calls back.
package service;

public interface ServiceCallback {
}

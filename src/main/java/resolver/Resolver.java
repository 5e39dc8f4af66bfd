/*
 * A single-method lookup that maps a service name to its value.
 */
package resolver;

/**
 * Looks up the value that serves a named service.
 */
public interface Resolver {
    ResolvedValue resolve(String serviceName);
}

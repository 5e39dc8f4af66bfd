package resolver;

import logging.ResolvedValue;

/**
 * Finds the value a service name stands for.
 */
public interface Resolver {
    ResolvedValue resolve(String serviceName);
}

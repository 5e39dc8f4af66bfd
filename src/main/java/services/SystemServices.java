/*
 * Fetches a system service from the current application. It first runs Kotlin's null-parameter
 * check on name, then throws IllegalStateException when the platform returns no service.
 */
package services;

import app.util2.MiscUtilsKt;

/**
 * System services of the application context, by their Context.*_SERVICE name.
 */
public final class SystemServices {

    private SystemServices() {
    }

    /**
     * The service serviceName; name is the service named in the failure message and paramName the
     * argument it was passed as.
     */
    public static Object get(String name, String paramName, String serviceName) {
        // If name is null, this throws and names paramName in its message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, paramName);
        Object service = MiscUtilsKt.getCurrentApplication().getSystemService(serviceName);
        if (service == null) {
            throw new IllegalStateException("No system service " + name);
        }
        return service;
    }
}

// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy as the tree names it: holds the native component once it is delivered.
package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>(null);

    public boolean hasCrashDataForSession(String sessionId) {
        NativeComponent component = availableComponent.get();
        return component != null && component.hasCrashDataForSession(sessionId);
    }
}

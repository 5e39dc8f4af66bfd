// Stand-in for Crashlytics' native component (CrashlyticsNativeComponent) as the tree names it: the NDK crash reporter, of which this build has none.
package crashlytics;

public interface NativeComponent {
    boolean hasCrashDataForSession(String sessionId);
}

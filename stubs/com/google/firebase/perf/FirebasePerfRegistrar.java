// Stand-in for Firebase Performance's registrar: this build collects no performance data, so it builds no monitor.
package com.google.firebase.perf;

import registry.ComponentLookup;

public class FirebasePerfRegistrar {
    /** The Performance component; none in this build. */
    public static Object a(ComponentLookup container) {
        return null;
    }
}

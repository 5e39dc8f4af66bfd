// Stand-in for Firebase A/B Testing's registrar: this build runs no experiments, so it builds no component.
package com.google.firebase.abt.component;

import registry.ComponentLookup;

public class AbtRegistrar {
    /** The A/B testing component; none in this build. */
    public static Object a(ComponentLookup container) {
        return null;
    }
}

// Stand-in for com.google.firebase.components.ComponentRegistrar (Firebase common): what a Firebase library registers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}

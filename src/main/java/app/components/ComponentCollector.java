/*
 * One method turns a Firebase ComponentRegistrar into an untyped list of the components it yields.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Takes the components a registrar offers.
 */
public interface ComponentCollector {
    List collect(ComponentRegistrar registrar);
}

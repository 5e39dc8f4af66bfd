/*
 * Turns a registrar's components into a new list in the same order. Each component that has a name
 * is replaced by a copy whose factory is a NamedFactory built from the original; components
 * without a name pass through as they are.
 */
package app.registrar;

import com.google.firebase.components.Component;
import registry.RegistrarTransformer;

import com.google.firebase.components.ComponentRegistrar;

import tracing.NamedFactory;

import java.util.ArrayList;
import java.util.List;

/** Wraps the factory of every named component in a {@link NamedFactory}. */
public class ComponentRegistrarProcessor implements RegistrarTransformer {

    @Override
    public List<Component<?>> process(ComponentRegistrar componentRegistrar) {
        List<Component<?>> withNames = new ArrayList<>();

        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.name;
            // A component with a null name is added unchanged.
            if (name != null) {
                NamedFactory factory = new NamedFactory(name, component);
                // The component is rebuilt with every field carried over except the factory, so
                // only the factory differs from the original.
                component = new Component<>(name, component.providedTypes, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
            }
            withNames.add(component);
        }

        return withNames;
    }
}

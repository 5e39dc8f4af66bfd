// Stand-in for Firebase Components' traced factory: builds a named component inside a trace section of that name.
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;

import registry.ComponentLookup;
import registry.InstanceFactory;

public final class NamedFactory implements InstanceFactory {
    private final String name;
    private final Component<?> component;

    public NamedFactory(String name, Component<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentLookup container) {
        Trace.beginSection(name);
        try {
            return ((InstanceFactory) component.factory).create(container);
        } finally {
            Trace.endSection();
        }
    }
}

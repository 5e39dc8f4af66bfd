// Stand-in for com.google.firebase.components.Component (Firebase common): the description of a component a registrar provides.
package com.google.firebase.components;

import java.util.Set;

public final class Component<T> {

    public final String name;
    public final Set<Class<? super T>> providedTypes;
    public final Set<?> dependencies;
    /** 0 lazy, 1 always eager, 2 eager in the default app. */
    public final int instantiation;
    /** 0 value, 1 set. */
    public final int type;
    /** What makes the instance. */
    public final Object factory;
    public final Set<Class<?>> publishedEvents;

    public Component(String name, Set<Class<? super T>> providedTypes, Set<?> dependencies, int instantiation, int type,
                     Object factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}

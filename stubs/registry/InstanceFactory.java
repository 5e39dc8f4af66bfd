// Stand-in for Firebase Components' component factory: builds a component's instance from the container.
package registry;

public interface InstanceFactory {
    Object create(ComponentLookup container);
}

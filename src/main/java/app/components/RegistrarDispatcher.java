/*
 * Lets one InstanceFactory class serve two registrars: the index fixed at construction decides
 * which static registrar method create forwards the lookup to.
 */
package app.components;

import registry.ComponentLookup;
import registry.InstanceFactory;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

/** Creates instances through the ABT registrar (index 0) or the Performance registrar (any other index). */
public final class RegistrarDispatcher implements InstanceFactory {
  public final int index;
  public RegistrarDispatcher(int i) {
    this.index = i;
  }
  public static final RegistrarDispatcher abtRegistrar = new RegistrarDispatcher(0);
  public static final RegistrarDispatcher perfRegistrar = new RegistrarDispatcher(1);

  @Override
  public final Object create(ComponentLookup container) {
    switch (index) {
      case 0:
        return AbtRegistrar.a(container);
      default:
        // Any index other than 0 lands here, both the 1 used by perfRegistrar and any other value.
        return FirebasePerfRegistrar.a(container);
    }
  }
}

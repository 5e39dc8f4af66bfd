// Stand-in for Firebase Components' registrar processor: turns what a registrar declares into the components to register.
package registry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarTransformer {
    List<Component<?>> process(ComponentRegistrar registrar);
}

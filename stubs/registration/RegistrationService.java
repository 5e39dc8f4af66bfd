// Stand-in for a registration service as the tree names it: supplies the registration token, computed once.
package registration;

import java.util.function.Supplier;

import kotlin.Lazy;

public final class RegistrationService {
    public final Supplier<Lazy<String>> supplier;

    public RegistrationService(Supplier<Lazy<String>> supplier) {
        this.supplier = supplier;
    }
}

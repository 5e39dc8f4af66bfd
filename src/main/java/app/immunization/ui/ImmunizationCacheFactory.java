/*
 * Function0 singleton that returns the instance held by AccountRepository's companion. Lazy fields
 * use it to reach the account repository on first access.
 */
package app.immunization.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.account.AccountRepository;

public final class ImmunizationCacheFactory extends Lambda implements Function0 {
    public static final ImmunizationCacheFactory instance = new ImmunizationCacheFactory();

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }

    public ImmunizationCacheFactory() {
        super(0);
    }
}

/*
 * Function0 that reads the host activity's default view-model creation extras through the stored
 * fragment each time it is invoked. The producer constructor argument is not stored.
 */
package app.immunization.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public final Fragment fragment;

    public CreationExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

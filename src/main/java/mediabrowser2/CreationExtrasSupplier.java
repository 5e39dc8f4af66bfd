/*
 * Gives the view model lazy in MediaBrowseFragment the host activity's default creation extras, so
 * the shared view model is created with the activity's extras.
 */
package mediabrowser2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
    public final Fragment fragment;

    public CreationExtrasSupplier(Function0 fallback, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

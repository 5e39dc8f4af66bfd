/*
 * Function0 that returns the view-model store that ViewModelStoreAccessor gives for the stored
 * fragment. It is resolved at each invocation, and serves as the store producer for the fragment's
 * view-model lazy.
 */
package app.immunization.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.story.photos.ViewModelStoreAccessor;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return ViewModelStoreAccessor.getStore(fragment, "requireActivity().viewModelStore");
    }

    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

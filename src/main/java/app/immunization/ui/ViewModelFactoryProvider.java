/*
 * Function0 that returns the view-model factory that ViewModelFactoryAccessor gives for the stored
 * fragment. It is resolved at each invocation, not at construction, and serves as the fragment's
 * view-model factory producer.
 */
package app.immunization.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.story.photos.ViewModelFactoryAccessor;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return ViewModelFactoryAccessor.getFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

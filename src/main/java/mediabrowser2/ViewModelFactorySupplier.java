/*
 * Gives the view model lazy in MediaBrowseFragment the host activity's default view model factory,
 * obtained through ViewModelFactoryAccessor, so the shared view model is built the way the
 * activity builds it.
 */
package mediabrowser2;

import androidx.fragment.app.Fragment;

import app.story.photos.ViewModelFactoryAccessor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelFactoryAccessor.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

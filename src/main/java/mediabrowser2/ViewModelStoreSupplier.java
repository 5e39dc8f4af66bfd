/*
 * Gives the view model lazy in MediaBrowseFragment the host activity's view model store, obtained
 * through ViewModelStoreAccessor, so the fragment and activity share one LoadingViewModel.
 */
package mediabrowser2;

import androidx.fragment.app.Fragment;

import app.story.photos.ViewModelStoreAccessor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreAccessor.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

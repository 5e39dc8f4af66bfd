/*
 * Supplies the ViewModelStore for StoryImagesFragment's lazy view model through
 * ViewModelStoreAccessor. The lazy invokes it on the first view-model access.
 */
package app.story.photos;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreAccessor.storeOf(this.fragment, "requireActivity().viewModelStore");
    }
}

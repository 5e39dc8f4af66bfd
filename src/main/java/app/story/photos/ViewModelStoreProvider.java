package app.story.photos;

import androidx.fragment.app.Fragment;

import kl.j_2;

/**
 * Returns the host activity's view model store, so the view model is scoped to the activity.
 */
public final class ViewModelStoreProvider extends j_2 implements jl.a_2 {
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

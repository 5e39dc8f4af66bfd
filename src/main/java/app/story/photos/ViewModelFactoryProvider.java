package app.story.photos;

import androidx.fragment.app.Fragment;

import kl.j_2;

/**
 * Supplies the activity's default factory, matching the activity-scoped store.
 */
public final class ViewModelFactoryProvider extends j_2 implements jl.a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelFactoryAccessor.factoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

package app.story.photos;

import androidx.fragment.app.Fragment;

import kl.j_2;

/**
 * Supplies the activity's default creation extras; the passed producer is ignored.
 */
public final class CreationExtrasProvider extends j_2 implements jl.a_2 {
    public final Fragment fragment;

    public CreationExtrasProvider(jl.a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

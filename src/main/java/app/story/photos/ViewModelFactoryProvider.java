/*
 * Supplies the view-model factory for StoryImagesFragment's lazy view model by delegating to
 * ViewModelFactoryAccessor with the fragment. It is invoked on the first view-model access.
 */
package app.story.photos;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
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

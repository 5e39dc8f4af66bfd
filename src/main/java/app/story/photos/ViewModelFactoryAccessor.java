/*
 * Every public method ends in get, so all five return the same factory for the same fragment.
 */
package app.story.photos;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * The default view-model factory of a fragment's host activity, for view models the fragment
 * shares with its activity. The expression names the value in the null-check message.
 */
public final class ViewModelFactoryAccessor {
    private ViewModelFactoryAccessor() {
    }

    public static ViewModelProvider.Factory get(Fragment fragment, String expression) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so call this only while it is attached.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // A null factory throws NullPointerException with the expression text in its message.
        Intrinsics.checkNotNullExpressionValue(factory, expression);
        return factory;
    }

    /**
     * This and the two methods after it are aliases of get.
     */
    public static ViewModelProvider.Factory factoryOf(Fragment fragment, String expression) {
        return get(fragment, expression);
    }

    public static ViewModelProvider.Factory getFactory(Fragment fragment, String expression) {
        return get(fragment, expression);
    }

    public static ViewModelProvider.Factory viewModelFactoryOf(Fragment fragment, String expression) {
        return get(fragment, expression);
    }

    public static ViewModelProvider.Factory getActivityViewModelFactory(Fragment fragment, String expression) {
        return get(fragment, expression);
    }
}

/*
 * All five methods return the host activity's store through get, so view models kept there live as
 * long as the activity, not the fragment.
 */
package app.story.photos;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view-model store of a fragment's host activity, for view models the fragment shares with
 * its activity. The expression names the value in the null-check message.
 */
public final class ViewModelStoreAccessor {
    private ViewModelStoreAccessor() {
    }

    public static ViewModelStore get(Fragment fragment, String expression) {
        // Throws IllegalStateException when the fragment has no activity, as requireActivity does.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        // A null store throws NullPointerException with the expression text in its message.
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    public static ViewModelStore storeOf(Fragment fragment, String expression) {
        return get(fragment, expression);
    }

    public static ViewModelStore getStore(Fragment fragment, String expression) {
        return get(fragment, expression);
    }

    public static ViewModelStore viewModelStoreOf(Fragment fragment, String expression) {
        return get(fragment, expression);
    }

    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String expression) {
        return get(fragment, expression);
    }
}

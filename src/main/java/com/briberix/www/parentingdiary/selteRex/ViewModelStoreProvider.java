/*
 * Zero-argument Kotlin function that returns the ViewModelStore of the activity it was built with.
 * A ViewModelLazy uses it to find or keep its view model there.
 */
package com.briberix.www.parentingdiary.selteRex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public Object invoke() {

        // The store is fetched on every call rather than saved at construction.
        ViewModelStore viewModelStore = activity.getViewModelStore();

        return viewModelStore;
    }
}

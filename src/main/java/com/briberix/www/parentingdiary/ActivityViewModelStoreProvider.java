/*
 * A function that returns the activity's view model store, so the lazily created view model is
 * kept in that activity's store rather than a new one.
 */
package com.briberix.www.parentingdiary;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke()
    {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }
}

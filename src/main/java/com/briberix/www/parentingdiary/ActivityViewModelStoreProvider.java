package com.briberix.www.parentingdiary;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kl.j_2;

public final class ActivityViewModelStoreProvider extends j_2 implements jl.a_2 {
    public final ComponentActivity activity;

    @Override
    public Object invoke()
    {
        // Scopes view models to this activity's store, so they survive configuration changes.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }
}

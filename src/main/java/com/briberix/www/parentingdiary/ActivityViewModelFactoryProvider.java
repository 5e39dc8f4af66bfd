/*
 * A function that returns the activity's default view model factory each time it is called.
 * AccountActivity hands it to ViewModelLazy, which uses it when the view model is first requested.
 */
package com.briberix.www.parentingdiary;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke()
    {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public ActivityViewModelFactoryProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }
}

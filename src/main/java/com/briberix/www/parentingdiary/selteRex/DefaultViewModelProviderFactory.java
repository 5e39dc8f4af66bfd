/*
 * Zero-argument Kotlin function that returns the activity's default ViewModelProvider.Factory. It
 * supplies the factory argument of a ViewModelLazy.
 */
package com.briberix.www.parentingdiary.selteRex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelProviderFactory extends Lambda implements Function0 {

    public DefaultViewModelProviderFactory(ComponentActivity activity) {
        super(0);

        this.activity = activity;
    }

    public final ComponentActivity activity;

    @Override
    public Object invoke() {

        // The factory is read at invoke time, so the lookup waits until the lazy view model is
        // first requested.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();

        return factory;
    }
}

/*
 * A function that, when invoked, returns the activity's default view model creation extras.
 * AccountActivity passes it to ViewModelLazy so the view model is built with them on first access.
 */
package com.briberix.www.parentingdiary;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke()
    {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    public ActivityCreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }
}

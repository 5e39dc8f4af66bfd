/*
 * Zero-argument Kotlin function that, each time it is invoked, returns the default ViewModel
 * creation extras of the activity it was built with. It supplies the extras to a ViewModelLazy.
 */
package com.briberix.www.parentingdiary.selteRex;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public CreationExtrasProvider(
            Function0 extrasProducer,
            ComponentActivity activity
    ) {
        // An arity of 0 for the Kotlin Lambda base matches Function0.
        super(0);

        this.activity = activity;
    }

    @Override
    public Object invoke() {

        return activity
                .getDefaultViewModelCreationExtras();
    }
}

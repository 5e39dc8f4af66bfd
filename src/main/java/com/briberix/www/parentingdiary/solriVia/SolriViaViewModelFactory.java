/*
 * Lazy initializer for SolriViaActivity's view model: the shared INSTANCE is given to LazyKt.lazy,
 * and each invoke creates a new SolriViaViewModel.
 */
package com.briberix.www.parentingdiary.solriVia;

import app.ui.home.SolriViaViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SolriViaViewModelFactory extends Lambda implements Function0 {

    public static final SolriViaViewModelFactory INSTANCE = new SolriViaViewModelFactory();

    @Override
    public SolriViaViewModel invoke() {
        return new SolriViaViewModel();
    }

    public SolriViaViewModelFactory() {
        // An arity of 0 marks this as a function of no arguments for the Kotlin Lambda base.
        super(0);
    }
}

/*
 * Lazy initializer for ImmunizationActivity's view model: the single INSTANCE is passed to
 * LazyKt.lazy, and each invoke creates a new ImmunizationAccountBridge.
 */
package com.briberix.www.parentingdiary.immunization;

import kotlin.jvm.functions.Function0;
import app.ui.tabs.ImmunizationAccountBridge;
import kotlin.jvm.internal.Lambda;

public final class ImmunizationViewModelFactory extends Lambda implements Function0 {

    public static final ImmunizationViewModelFactory INSTANCE = new ImmunizationViewModelFactory();

    @Override
    public ImmunizationAccountBridge invoke() {
        return new ImmunizationAccountBridge();
    }

    public ImmunizationViewModelFactory() {
        // An arity of 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
    }
}

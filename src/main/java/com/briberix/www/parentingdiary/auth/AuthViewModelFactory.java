/*
 * Kotlin no-argument function whose single INSTANCE returns a new SignInHelper on each invoke. The
 * activity passes it to a lazy, so one helper is built per activity.
 */
package com.briberix.www.parentingdiary.auth;

import app.auth.SignInHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AuthViewModelFactory extends Lambda implements Function0 {
    public static final AuthViewModelFactory INSTANCE = new AuthViewModelFactory();

    public AuthViewModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SignInHelper();
    }
}

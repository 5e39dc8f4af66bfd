/*
 * Kotlin no-argument function whose single INSTANCE returns a new LoginCallbackManagerImpl on each
 * invoke. The sign-in activity calls it lazily to get the manager that receives login results.
 */
package com.briberix.www.parentingdiary.auth;

import callbackimpl.LoginCallbackManagerImpl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CallbackManagerFactory extends Lambda implements Function0 {
    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

    public CallbackManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoginCallbackManagerImpl();
    }
}

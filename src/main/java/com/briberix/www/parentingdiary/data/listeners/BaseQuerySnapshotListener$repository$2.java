/*
 * Zero-argument function used to initialise BaseQuerySnapshotListener's lazy repository. The
 * single shared INSTANCE returns AccountRepository.Companion.getInstance() when the lazy value is
 * first read.
 */
package com.briberix.www.parentingdiary.data.listeners;

import app.account.AccountRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BaseQuerySnapshotListener$repository$2 extends Lambda<AccountRepository> implements Function0<AccountRepository> {
    public static final BaseQuerySnapshotListener$repository$2 INSTANCE = new BaseQuerySnapshotListener$repository$2();

    @Override
    public final AccountRepository invoke() {
        return AccountRepository.Companion.getInstance();
    }

    public BaseQuerySnapshotListener$repository$2() {
        // The arity passed here is 0, matching Function0.
        super(0);
    }
}

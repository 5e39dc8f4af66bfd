/*
 * Supplies the CheckupScheduleRepository for ClosestSolriViaCompleteListener's lazy repository
 * field. The shared INSTANCE is handed to LazyKt.lazy, so invoke runs at most once per listener.
 */
package com.briberix.www.parentingdiary.data.listeners.solriVia.__old;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.data.firestore2.CheckupScheduleRepository;

final class ClosestSolriViaCompleteListener$repository$2 extends Lambda<CheckupScheduleRepository> implements Function0<CheckupScheduleRepository> {
    public static final ClosestSolriViaCompleteListener$repository$2 INSTANCE = new ClosestSolriViaCompleteListener$repository$2();

    public ClosestSolriViaCompleteListener$repository$2() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final CheckupScheduleRepository invoke() {
        return CheckupScheduleRepository.Companion.getInstance();
    }
}

/*
 * Coroutine body run for a received broadcast. It holds the broadcast's context and intent and,
 * when both are present, queues the intent as work for the baby information job service under job
 * id 2000. invoke builds a fresh copy bound to the given completion and runs its body at once.
 * create likewise copies the captured pair onto a new completion.
 */
package com.briberix.www.parentingdiary.babyInformationNotification;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
	f = "BabyInformationNotificationReceiver.kt",
	l = {},
	m = "invokeSuspend",
	c = "com.briberix.www.parentingdiary.babyInformationNotification.BabyInformationNotificationReceiver$onReceive$1"
)
public final class OnReceiveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Context $context;
	
	public final Intent $intent;
	
	public OnReceiveContinuation(Context $context, Intent $intent, Continuation<? super OnReceiveContinuation> $completion) {
		// The arity passed up is 2, matching the two-argument invoke.
		super(2, (Continuation) $completion);
		this.$context = $context;
		this.$intent = $intent;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Continuation completion = (Continuation) p2;
		OnReceiveContinuation continuation = new OnReceiveContinuation(this.$context, this.$intent, completion);
		Unit unit = Unit.INSTANCE;
		continuation.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final Object invokeSuspend(Object $result) {
		Context context = this.$context;
		Intent intent = this.$intent;
		// A missing context or intent ends the body without queuing anything.
		if (context == null || intent == null)
			return Unit.INSTANCE;
		JobIntentService.enqueueWork(context, BabyInformationNotificationJobIntentService.class, 2000, intent);
		return Unit.INSTANCE;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
		return (Continuation) new OnReceiveContinuation(this.$context, this.$intent, (Continuation) $completion);
	}
}

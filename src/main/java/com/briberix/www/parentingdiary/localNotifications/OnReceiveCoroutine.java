/*
 * Coroutine body for the local notifications receiver, which filters broadcasts by action and
 * forwards boot, quick boot, package-replaced and notify broadcasts to a job intent service. The
 * constructor stores the intent and context. create copies them into a new instance bound to a
 * fresh completion. invoke runs that instance's invokeSuspend at once, so all of the work happens
 * in one pass with no suspension point.
 */
package com.briberix.www.parentingdiary.localNotifications;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;
import androidx.core.app.JobIntentService;

@DebugMetadata(c = "com.briberix.www.parentingdiary.localNotifications.LocalNotificationsReceiver$onReceive$1", f = "LocalNotificationsReceiver.kt", l = {}, m = "invokeSuspend")
public final class OnReceiveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Intent intent;
        public final Context context;

        @Override
        public final Object invokeSuspend(Object result) {
            AppUtils.throwOnFailure(result);
            Intent receivedIntent = this.intent;
            // A null intent, or an intent without an action, ends the coroutine with no work
            // queued.
            String action = receivedIntent != null ? receivedIntent.getAction() : null;
            if (action != null) {
                // only these actions schedule the local notification work
                switch (action) {
                    case "android.intent.action.QUICKBOOT_POWERON":
                    case "com.briberix.www.parentingdiary.action.LOCAL_NOTIFICATION_NOTIFY":
                    case "android.intent.action.BOOT_COMPLETED":
                    case "android.intent.action.MY_PACKAGE_REPLACED":
                        break;
                    // Any other action returns at once, so unrelated broadcasts that reach the
                    // receiver queue nothing.
                    default:
                        return Unit.INSTANCE;
                }
                Context ctx = this.context;
                Intent work = this.intent;
                if (!(ctx == null || work == null)) {
                    // Queues the received intent unchanged under job id 2002; JobIntentService
                    // requires every enqueue for one service class to use the same id.
                    JobIntentService.enqueueWork(ctx, LocalNotificationJobIntentService.class, 2002, work);
                }
            }
            return Unit.INSTANCE;
        }

        public OnReceiveCoroutine(Intent intent, Context context, Continuation<? super OnReceiveCoroutine> completion) {
            super(2, (Continuation) completion);
            this.intent = intent;
            this.context = context;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Copies the stored intent and context so the new instance does the same work under
            // the supplied completion.
            return (Continuation<Unit>) (Continuation) new OnReceiveCoroutine(this.intent, this.context, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object completion) {
            // The first argument is the coroutine scope, and Unit is passed as the resumed result
            // because there is no earlier step to resume from.
            return ((OnReceiveCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

/*
 * Coroutine body that forwards a widget broadcast to BaseAppWidgetJobIntentService. The
 * constructor captures the context and intent; create and invoke each build a fresh job with the
 * given continuation, and invokeSuspend checks the incoming result with AppUtils.throwOnFailure
 * before enqueuing the intent.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.util.AppUtils;
import com.briberix.www.parentingdiary.appWidget.BaseAppWidgetJobIntentService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.briberix.www.parentingdiary.appWidget.BaseAppWidgetProvider$onReceive$1", f = "BaseAppWidgetProvider.kt", l = {}, m = "invokeSuspend")
public final class WidgetReceiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Intent $intent;

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the new job's body at once with Unit as input and returns Unit itself, not the
        // body's result.
        WidgetReceiveJob job = new WidgetReceiveJob($context, $intent, (Continuation<? super WidgetReceiveJob>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);

        Context context = this.$context;
        Intent intent = this.$intent;
        if (context != null && intent != null) {
            // Work is enqueued only when both context and intent are present; JobIntentService
            // requires the same job id, here 2001, for every enqueue to one service class.
            JobIntentService.enqueueWork(context, BaseAppWidgetJobIntentService.class, 2001, intent);
        }

        return Unit.INSTANCE;
    }

    public WidgetReceiveJob(Context $context, Intent $intent, Continuation<? super WidgetReceiveJob> continuation) {
        super(2, (Continuation) continuation);
        this.$context = $context;
        this.$intent = $intent;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new WidgetReceiveJob($context, $intent, (Continuation<? super WidgetReceiveJob>) completion);
    }
}

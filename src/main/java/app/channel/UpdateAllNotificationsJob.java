/*
 * Coroutine body for the removeAll case of updateAllNotifications. It cancels birthday,
 * immunization and health checkup alarms for account indices 1 to 10, then completes source with
 * null so the returned task finishes. create and invoke rebuild the job around the same source,
 * and the body runs to completion without suspending.
 */
package app.channel;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.ui.MediaUtilsKt;
import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.briberix.www.parentingdiary.utils.LocalNotifications$updateAllLocalNotifications$1",
        f = "LocalNotifications.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateAllNotificationsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskCompletionSource<Void> source;

    public UpdateAllNotificationsJob(TaskCompletionSource<Void> source, Continuation<? super UpdateAllNotificationsJob> completion) {
        super(2, (Continuation) completion);
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateAllNotificationsJob(source, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new UpdateAllNotificationsJob(source, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);

        // The list names every group except removeAll itself, which cancelAlarms has no branch
        // for.
        LocalNotifications.cancelAlarms(LocalNotifications.INSTANCE, MediaUtilsKt.listOfElements(new NotificationType[]{NotificationType.birthday, NotificationType.immunization, NotificationType.solriVia}), null, 2);
        source.setResult(null);
        return Unit.INSTANCE;
    }
}

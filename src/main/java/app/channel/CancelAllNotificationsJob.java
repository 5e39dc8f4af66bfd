/*
 * Coroutine body that updateAllNotifications launches on the IO dispatcher when only some
 * notification groups change. It cancels the requested groups' alarms for account indices 1 to 10,
 * then completes the shared TaskCompletionSource with null. create and invoke each build a fresh
 * instance holding the same types and source, bound to the new continuation, and invoke runs the
 * body at once. The body has no suspension points, so it finishes in that single call.
 */
package app.channel;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

@DebugMetadata(
        c = "com.briberix.www.parentingdiary.utils.LocalNotifications$updateAllLocalNotifications$cancelAllLocalNotificationsTask$1$1",
        f = "LocalNotifications.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CancelAllNotificationsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<NotificationType> types;
    public final TaskCompletionSource<List<Object>> source;

    public CancelAllNotificationsJob(List<? extends NotificationType> types, TaskCompletionSource<List<Object>> source, Continuation<? super CancelAllNotificationsJob> completion) {
        super(2, (Continuation) completion);
        this.types = (List<NotificationType>) types;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CancelAllNotificationsJob(types, source, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new CancelAllNotificationsJob(types, source, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        // Mask 2 makes cancelAlarms ignore the null index list and use indices 1 to 10 instead.
        LocalNotifications.cancelAlarms(LocalNotifications.INSTANCE, types, null, 2);
        source.setResult(null);
        return Unit.INSTANCE;
    }
}

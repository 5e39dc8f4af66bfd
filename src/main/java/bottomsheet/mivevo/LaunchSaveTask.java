/*
 * A suspend lambda: invoke builds a fresh copy holding the captured sheet reference, account,
 * record, times, job holder and status, then runs its body at once, and create does the same for
 * the coroutine machinery. The sheet is held through a WeakReference, so a closed sheet can be
 * collected while the job runs. The job holder lets the posted check compare itself with the
 * sheet's current job.
 */
package bottomsheet.mivevo;

import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;

import java.lang.ref.WeakReference;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.Job;

/**
 * Runs after every change of the sheet's times: once the times are complete and in order, the
 * confirm button is marked ready on the main thread. A run that a newer one replaced does nothing.
 */
public final class LaunchSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeakReference<BaseMiveVoBottomSheet> sheetRef;
    public final Account account;
    public final MiveVo miveVo;
    public final org.joda.time.DateTime startTime;
    public final org.joda.time.DateTime endTime;
    public final ObjectRef<Job> jobRef;
    public final int status;

    public LaunchSaveTask(WeakReference sheetRef, Account account, MiveVo miveVo, org.joda.time.DateTime startTime,
                          org.joda.time.DateTime endTime, ObjectRef jobRef, int status, Continuation<? super LaunchSaveTask> completion) {
        // Arity 2 matches Function2, whose arguments are the scope and the completion.
        super(2, (Continuation) completion);
        this.sheetRef = sheetRef;
        this.account = account;
        this.miveVo = miveVo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.jobRef = jobRef;
        this.status = status;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchSaveTask(sheetRef, account, miveVo, startTime, endTime, jobRef, status, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new LaunchSaveTask(sheetRef, account, miveVo, startTime, endTime, jobRef, status, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resumed result before any work is done.
        AppUtils.throwOnFailure(result);
        final BaseMiveVoBottomSheet sheet = sheetRef.get();
        // A null end passes the check, so an open-ended range still counts as in order; a start of
        // 10:00 with an end of 09:30 returns without touching the button.
        if (sheet == null || (endTime != null && endTime.isBefore(startTime))) {
            return Unit.INSTANCE;
        }
        sheet.getPositiveButton().post(() -> {
            // The check runs inside the posted block because a newer job may replace currentJob
            // between posting and running.
            if (sheet.currentJob == jobRef.element) {
                sheet.getPositiveButton().setSelected(true);
            }
        });
        return Unit.INSTANCE;
    }
}

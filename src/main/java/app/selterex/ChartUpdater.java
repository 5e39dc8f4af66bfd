/*
 * Runs on the main scope after RegisterAction has loaded the standard growth charts. It hands the
 * detached chart list to the fragment's chart view, then starts the cache listener for the same
 * account and record type. The fragment is reached through the presenter's weak reference. When
 * that fragment is gone the charts are dropped, but the listener is still registered.
 */
package app.selterex;

import app.util.AppUtils;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.selteRex.SelteRexChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.lang.ref.WeakReference;
import java.util.List;

@DebugMetadata(c = "com.briberix.www.parentingdiary.selteRex.adapter" +
        ".SelteRexFragmentPresenter$register$2$1", f = "SelteRexFragmentPresenter.kt", l = {}, m = "invokeSuspend")
public final class ChartUpdater
extends SuspendLambda
implements Function2<Object, Object, Object> {
        // Detached copies made in RegisterAction, so they stay readable after that action closed
        // its Realm.
        public final List<StandardGrowthChart> charts;
        public final SelteRexPresenter presenter;
        public final Account targetAccount;
        // The page's record type code, the same value the pager adapter puts in the fragment's
        // arguments.
        public final int recordType;

    @Override
    public final Object invoke(Object value1, Object completion) {
        // A fresh instance is bound to the given continuation and its body runs at once. The body
        // never suspends, so Unit is returned directly.
        ChartUpdater updater = new ChartUpdater(presenter, charts, targetAccount, recordType, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        WeakReference<SelteRexFragment> weakReference = this.presenter.fragmentRef;
        if (weakReference != null) {
            SelteRexFragment fragment = weakReference.get();
            if (fragment != null) {
                List<StandardGrowthChart> charts = this.charts;
                // The charts must be set before the listener below starts, so this step comes
                // first.
                fragment.getUi().chart.setCharts(charts);
            }
        }
        SelteRexChangeListenerWrapper listenerWrapper = this.presenter.getListenerWrapper();
        Account targetAccount = this.targetAccount;
        int recordType = this.recordType;
        // Registration happens even without a live fragment, so cache changes still reach the
        // presenter, whose handler checks the weak reference again.
        listenerWrapper.register(targetAccount, new Integer(recordType));
        return Unit.INSTANCE;
    }

    public ChartUpdater(SelteRexPresenter presenter, List<StandardGrowthChart> list, Account targetAccount, int expectedRecordType, Continuation<? super ChartUpdater> completion) {
        // Arity 2 matches the Function2 interface this type implements.
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.charts = list;
        this.targetAccount = targetAccount;
        this.recordType = expectedRecordType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured fields into a new instance tied to the given completion and leaves
        // this instance unchanged.
        return (Continuation<Unit>) (Continuation) new 
        ChartUpdater(this.presenter, this.charts, this.targetAccount, this.recordType, (Continuation) completion);
    }
}

/*
 * Holds the account and date range of one temperature export and starts the record query for them.
 * updateAccount clears the range whenever a different account arrives. loadRecords stores the
 * range, runs the caller's start hook, then queries the repository that settingsLazy yields,
 * passing this state to the completion callback.
 */
package app.diary.ui;

import com.briberix.www.parentingdiary.data.firestore.Account;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

import app.account.AccountRepository;
import app.temperature.chart.TemperatureChartCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportSessionState {

    /**
     * Resolves to the AccountRepository only on its first getValue, which happens in loadRecords.
     */
    public final Lazy settingsLazy;

    /**
     * A weak reference to the temperature export fragment.
     */
    public WeakReference<TemperatureExportFragment> viewModelRef;

    public Account account;

    public Date startDate;
    public Date endDate;

    public ExportSessionState() {
        this.settingsLazy = LazyKt.lazy(DefaultSettingsSupplier.instance);
    }

    public final void updateAccount(Account account) {
        // The account counts as unchanged only when one is already held and both uid and index
        // match. For example, the same uid with index 0 and then index 1 replaces the account and
        // clears both dates. The argument must be non-null, because its uid is read before any
        // check.
        if (Objects.equals(this.account != null ? this.account.getUid() : null, account.getUid()) && this.account != null && this.account.getIndex() == account.getIndex()) {
            return;
        }

        this.account = account;
        this.startDate = null;
        this.endDate = null;
    }

    /**
     * Keeps the range, runs onStart, then reads the account's temperature records in the range;
     * TemperatureChartCallback builds the export pages from them.
     */
    public final void loadRecords(Account account, Date from, Date to, Function0<Unit> onStart) {
        this.startDate = from;
        this.endDate = to;
        // onStart runs synchronously before the query is sent, so whatever it sets is in place
        // before the completion listener can fire.
        onStart.invoke();
        AccountRepository repository = (AccountRepository) settingsLazy.getValue();
        repository.getTemperatureRecords().getRecordsInRangeQuery(account, from, to).get()
                .addOnCompleteListener(new TemperatureChartCallback(this, account, from, to));
    }
}

/*
 * Coroutine body that finds the first stored temperature date of the fragment's account and hands
 * it to FirstTemperatureDateSetter on the main scope. It opens a Realm and selects the entry-date
 * records that match the account's uid and index with the type "temperature". It joins their date
 * strings in result order, parses the first one, closes the Realm, then launches the setter with
 * that date, or with null when nothing matched. Any Throwable is rethrown unchanged.
 */
package app.diary.ui;

import com.briberix.www.parentingdiary.data.cache.___EntryDate;

import account.viewmodel.RealmManager;
import app.calendar.CalendarView;
import app.glide.ParcelHelper;
import app.sync.RealmQueryHelper;
import app.ui.ScopeProvider;
import io.realm.Case;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import kotlin.Unit;
import ui.datetime.DateTimePicker2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(
   c = "com.briberix.www.parentingdiary.exportToPdf.adapter.TemperatureRecordExportFragment$onTermListDialogItemClicked$dialog$1$2",
   f = "TemperatureRecordExportFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TemperatureDateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemperatureExportFragment viewModel;
    public final DateTimePicker2 dialog;

    public TemperatureDateLoader(TemperatureExportFragment viewModel, DateTimePicker2 dialog, Continuation<? super TemperatureDateLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new TemperatureDateLoader(viewModel, dialog, (Continuation<? super TemperatureDateLoader>) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((TemperatureDateLoader) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Stored dates are strings in this calendar format, so they are parsed with the same
            // formatter.
            SimpleDateFormat dateFormat = CalendarView.createDateFormat();
            Realm realm = RealmManager.openRealm();
            RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___EntryDate.class);
            String uid = viewModel.account.getUid();
            // Each equalTo is preceded by a validity check on the query's Realm; the uid and type
            // filters are case-sensitive.
            query.realm.checkIfValid();
            query.equalTo("uid", uid, Case.SENSITIVE);
            int index = viewModel.account.getIndex();
            query.realm.checkIfValid();
            query.equalTo("accountIndex", Integer.valueOf(index));
            query.realm.checkIfValid();
            query.equalTo("type", "temperature", Case.SENSITIVE);
            RealmResults results = query.findAll();
            List dateStrings = new ArrayList();
            Iterator iterator = results.iterator();

            while (iterator.hasNext()) {
                // Every matching record adds all of its date strings to one flat list, in the
                // order the query returns them.
                CollectionsKt.addAll(dateStrings, ((___EntryDate) iterator.next()).getDates());
            }
            // Takes the first string in list order, not the earliest date; an empty list yields
            // null, and parsing is then skipped.
            String firstDateStr = (String) CollectionsKt.firstOrNull(dateStrings);
            Date firstDate = firstDateStr != null ? dateFormat.parse(firstDateStr) : null;
            // The Realm is closed before the main-scope coroutine starts, so the setter receives
            // only the parsed Date.
            realm.close();

            // The picker is changed on the main scope, which the setter's coroutine runs on.
            ParcelHelper.createCoroutineSessionWithDefaults(ScopeProvider.mainScope(), null, 0, new FirstTemperatureDateSetter(firstDate, viewModel, dialog, null), 3, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw only lets this method end without a
            // return value.
            throw TemperatureDateLoader.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions such as a ParseException propagate unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

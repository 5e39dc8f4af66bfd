/*
 * Completion listener that runs one of two unrelated handlers, chosen by which constructor built
 * it. The constructors store their four inputs in generic Object fields, and onComplete casts them
 * back. Kind 0 continues a lookup: on failure it completes a TaskCompletionSource with the account
 * and a given snapshot, otherwise it runs a second query. Kind 1 gathers account documents and
 * per-user settings from a combined result and hands the built notification items to a
 * NotificationsActivity if it is still alive; on failure it reports the error and closes that
 * activity.
 */
package app.data.firestore2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.menu.notifications.NotificationsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.extensions.FirestoreObjectMapper;
import app.notifications.NotificationItemBuilder;
import app.util2.MiscUtilsKt;
import kotlin.collections.MapsKt;
import app.locale.NotificationSettingsHolder;
import kotlin.Pair;
import kotlin.Triple;
import android.widget.Toast;

public final class TaskResultHandler implements OnCompleteListener {
    /**
     * 0 for the source/account/snapshot/query constructor, 1 for the builder/accounts/uid/settings
     * one; first to fourth hold that constructor's arguments in order.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                TaskCompletionSource source = (TaskCompletionSource) this.first;
                Account account = (Account) this.second;
                QuerySnapshot emptySnapshot = (QuerySnapshot) this.third;
                Query query = (Query) this.fourth;
                if (task.getException() != null) {
                    // A failed first step is not passed on as an error. The source still completes
                    // successfully, with the account and the snapshot given at construction as its
                    // result.
                    source.setResult(new Pair<>(account, emptySnapshot));
                } else {
                    // On success the query is read with Source.DEFAULT, and a
                    // MultiKindCompleteListener is handed the same source, account and snapshot.
                    query.get(Source.DEFAULT).addOnCompleteListener(new app.firestore.callbacks.MultiKindCompleteListener(source, account, emptySnapshot));
                }
                return;
            }
            // Any kind other than 0 reaches this branch, though the constructors only ever set 1.
            default: {
                NotificationItemBuilder builder = (NotificationItemBuilder) this.first;
                List accounts = (List) this.second;
                String selectedUid = (String) this.third;
                List settings = (List) this.fourth;
                // Example: an exception whose localized message is "timeout" shows a short toast
                // of error_msg_default_format with "timeout" filled in, then finishes the activity
                // if the weak reference still holds it.
                if (task.getException() != null) {
                    Context context = MiscUtilsKt.getCurrentApplication();
                    Object[] formatArgs = new Object[1];
                    Exception exception = task.getException();
                    formatArgs[0] = exception.getLocalizedMessage();
                    Context resourcesContext = MiscUtilsKt.getCurrentApplication();
                    Object[] formatArgsCopy = Arrays.copyOf(formatArgs, 1);
                    String message = resourcesContext.getResources()
                            .getString(R.string.error_msg_default_format, Arrays.copyOf(formatArgsCopy, formatArgsCopy.length));
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    WeakReference<NotificationsActivity> activityRef = builder.activityRef;
                    if (activityRef != null) {
                        Activity activity = activityRef.get();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else {
                    // The result is a mixed list of QuerySnapshots of account documents and Pairs
                    // of a uid with a settings document. The two loops below split it by type and
                    // ignore anything else. A null result ends the handler without touching the
                    // activity.
                    Iterable result = (List) task.getResult();
                    if (result != null) {
                        ArrayList snapshots = new ArrayList<>();
                        for (Object item : result) {
                            QuerySnapshot snapshot = item instanceof QuerySnapshot ? (QuerySnapshot) item : null;
                            if (snapshot != null) {
                                snapshots.add(snapshot);
                            }
                        }

                        ArrayList pairs = new ArrayList<>();
                        for (Object item : result) {
                            Pair pair = item instanceof Pair ? (Pair) item : null;
                            if (pair != null) {
                                pairs.add(pair);
                            }
                        }

                        // The given accounts are copied, so loaded ones are appended without
                        // changing the caller's list. Documents that readDocument maps to null are
                        // skipped.
                        ArrayList tempAccountList = new ArrayList<>(accounts);
                        for (QuerySnapshot snapshot : (ArrayList<QuerySnapshot>) snapshots) {
                            List<DocumentSnapshot> documents = snapshot.getDocuments();
                            ArrayList loadedAccounts = new ArrayList<>();
                            for (DocumentSnapshot document : documents) {
                                Account account = FirestoreObjectMapper.readDocument(document, Account.class);
                                if (account != null) {
                                    loadedAccounts.add(account);
                                }
                            }
                            tempAccountList.addAll(loadedAccounts);
                        }

                        // The table starts with the selected user's settings, and a pair for the
                        // same uid replaces them when its document yields a list. Pairs whose
                        // first is not a String or whose second is not a DocumentSnapshot are
                        // skipped, as are documents for which getMiveVoSettingsList returns null.
                        HashMap limitTable = MapsKt.hashMapOf(new Pair<>(selectedUid, settings));
                        for (Pair pair : (ArrayList<Pair>) pairs) {
                            Object pairFirst = pair.getFirst();
                            String uid = pairFirst instanceof String ? (String) pairFirst : null;
                            if (uid == null) {
                                continue;
                            }
                            Object pairSecond = pair.getSecond();
                            DocumentSnapshot document = pairSecond instanceof DocumentSnapshot ? (DocumentSnapshot) pairSecond : null;
                            if (document == null) {
                                continue;
                            }
                            List<MiveVoSetting> miveVoSettingsList = MiveVoSetting.Companion.getMiveVoSettingsList(document.getData());
                            if (miveVoSettingsList != null) {
                                limitTable.put(uid, miveVoSettingsList);
                            }
                        }

                        ArrayList<Triple<Account, List<MiveVoSetting>, NotificationSettingsHolder.NotificationSetting>> items =
                                builder.buildNotificationItems(tempAccountList, limitTable);
                        // The activity is held weakly, so if the reference is empty the built
                        // items are dropped.
                        WeakReference<NotificationsActivity> activityRef = builder.activityRef;
                        if (activityRef != null) {
                            NotificationsActivity activity = activityRef.get();
                            if (activity != null) {
                                activity.showNotifications(items);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
    }

    public TaskResultHandler(TaskCompletionSource source, Account account, QuerySnapshot emptySnapshot, Query query) {
        this.kind = 0;
        this.first = source;
        this.second = account;
        this.third = emptySnapshot;
        this.fourth = query;
    }

    public TaskResultHandler(NotificationItemBuilder builder, List accounts, String selectedUid, List settings) {
        this.kind = 1;
        this.first = builder;
        this.second = accounts;
        this.third = selectedUid;
        this.fourth = settings;
    }
}

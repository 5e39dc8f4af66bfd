/*
 * Bundles many unrelated callbacks into one object. Each constructor stores a target and a fixed
 * id, and each interface method casts the target to the type its branch expects; where several
 * callers share a method, a switch on the id picks the branch. Data comes in through the interface
 * argument (a file, cursor, database, task, Realm or observed value) and goes out to the target,
 * to Realm, to Firebase or to the screen. Neither id nor target changes after construction, so one
 * instance serves one purpose. Calling a method whose branch does not match the stored target
 * fails with a ClassCastException.
 */
package app.sync;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import account.viewmodel.AccountViewModel;
import app.callbacks.CrashReportCallback;
import app.channel.NotificationType;
import app.channel.LocalNotifications;
import io.realm.Case;
import logging.NativeLibraryMarker;
import app.connector.Connector;
import app.diary.ui.DiaryListFragment;
import app.diary.ui.StoryPageView;
import app.diary.ui2.DiaryListFragment2;
import app.download.FileDownloader;
import events.EventData;
import events.EventHandlerHolder;
import app.home.MainSyncController;
import app.listener.ConnectorListener;
import app.fenreria.MiveVoHistoryFragment;
import app.fenreria.MiveVoStatisticsFragment;
import app.util2.MiscUtilsKt;
import app.disease.info.ImmunizationAdapter;
import app.proxy.ConnectorProxy;
import app.evraria.PrilaRexMainDelegate;
import app.evraria.PrilaRexMainFragment;
import app.evraria.PrilaRexListView;
import app.storage.DocumentDecoder;
import app.tasks.EventStore;
import app.ui.MediaUtilsKt;
import app.util.AppHelper;
import app.util.AppUtils;

import com.algolia.instantsearch.utils.ItemClickSupport;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.Sets;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.accountMenu.AccountMenuActivity;
import com.briberix.www.parentingdiary.data.cache.___User;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.main.MainActivity;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmObjectSchema;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

// One class for many small callbacks; "id" selects which behaviour a shared interface method runs.
public final class MultiCallback implements FileDownloader.Callback, ActivityResultCallback, EventStore.Function, NativeLibraryMarker, EventHandlerHolder.EventHandler, SuccessContinuation,
        FloatingActionMenu.OnMenuToggleListener, ItemClickSupport.OnItemLongClickListener, RealmObjectSchema.Function, Continuation, Observer,
        TabLayoutMediator.TabConfigurationStrategy, Realm.Transaction {

    /**
     * Branch selector, set by the constructor chosen: for example 2 for an EventStore, 14 for a
     * document snapshot, 17 for a MainSyncController.
     */
    public final int id;
    /**
     * Object the selected branch acts on; each branch casts it to its own type without checking.
     */
    public final Object target;

    /**
     * Used by the Function1 constructor (id 1). The id is not checked here: the activity result is
     * cast and handed to the wrapped function, and whatever that function returns is ignored.
     */
    @Override
    public void onActivityResult(Object p0) {
        Function1 function = (Function1) this.target;
        ActivityResult result = (ActivityResult) p0;
        function.invoke(result);
    }

    @Override
    public Object apply(Object p0) {
        // Two callers share this method: the EventStore constructor (id 2) runs against a
        // database, and every other id decodes a cursor row.
        switch (this.id) {
            case 2: {
                EventStore store = (EventStore) this.target;
                SQLiteDatabase database = (SQLiteDatabase) p0;
                // The dropped-event rows are deleted first, then the upload time is stamped from
                // the store's clock. Both statements run on the database handed in, so they share
                // whatever transaction the caller opened. The branch returns null because there is
                // no result to report.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute();
                return null;
            }
            default: {
                DocumentDecoder decoder = (DocumentDecoder) this.target;
                Cursor cursor = (Cursor) p0;
                // Column 0 must hold an integer and column 1 a blob; both go to the decoder, and
                // its result is the return value.
                return decoder.decode(cursor.getInt(0), cursor.getBlob(1));
            }
        }
    }

    /**
     * Used by the list constructor (id 0). The method reads a tensor file, renames the tensors
     * through Model.keyMapping and builds one Model. It then asks each task in the list to load
     * its own rule file against that model. Any failure along the way leaves the model null, and
     * then no task is loaded.
     */
    @Override
    public void loadRulesFile(File file) {
        List slaves = (List) this.target;
        HashMap<String, Tensor> tensors;
        // Layout: a 4-byte little-endian header length, a JSON header mapping tensor names to shapes,
        // then the float data of each tensor in sorted name order.
        parse: {
            try {
                InputStream stream = new FileInputStream(file);
                // The stream's available() count is taken as the file size, and the whole file is
                // read into memory at once.
                int available = stream.available();
                DataInputStream dataStream = new DataInputStream(stream);
                byte[] bytes = new byte[available];
                dataStream.readFully(bytes);
                dataStream.close();
                // A file shorter than 4 bytes, or one whose declared header runs past the end,
                // skips the whole parse and falls through to the null result.
                if (available >= 4) {
                    ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = headerBuffer.getInt();
                    // Data starts right after the length field and the header. For example, a
                    // header length of 100 puts the first tensor at byte 104.
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        String header = new String(bytes, 4, headerLength, kotlin.text.Charsets.UTF_8);
                        JSONObject object = new JSONObject(header);
                        JSONArray names = object.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        int lastKey = length - 1;
                        if (lastKey >= 0) {
                            int index = 0;
                            // Copies the header's key names into an array. With no keys, lastKey
                            // is -1 and the loop is skipped.
                            while (true) {
                                int next = index + 1;
                                keys[index] = names.getString(index);
                                if (next > lastKey) {
                                    break;
                                }
                                index = next;
                            }
                        }
                        // The data blocks are stored in sorted key order, so the keys must be
                        // sorted before the offsets are walked; unsorted keys would read each
                        // tensor from the wrong bytes.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        tensors = new HashMap<>();
                        int keyIndex = 0;
                        while (true) {
                            if (keyIndex >= length) {
                                // Reached only when every key has been read. This is the single
                                // exit that keeps the filled map instead of the null below.
                                break parse;
                            }
                            String key = keys[keyIndex];
                            keyIndex++;
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = object.getJSONArray(key);
                            int dimensions = shapeArray.length();
                            int[] shape = new int[dimensions];
                            int lastDimension = dimensions - 1;
                            int count;
                            // The element count is the product of the shape's dimensions. For
                            // example, [2, 3] gives 6 floats, or 24 bytes. An empty shape counts
                            // as one scalar.
                            if (lastDimension >= 0) {
                                int dimension = 0;
                                count = 1;
                                while (true) {
                                    int next = dimension + 1;
                                    shape[dimension] = shapeArray.getInt(dimension);
                                    count *= shape[dimension];
                                    if (next > lastDimension) {
                                        break;
                                    }
                                    dimension = next;
                                }
                            } else {
                                count = 1;
                            }
                            int byteCount = count * 4;
                            int end = offset + byteCount;
                            if (end > available) {
                                // A tensor that runs past the end of the file breaks out of the
                                // loop and falls through to tensors = null, so a truncated file
                                // yields no tensors at all.
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            // Reads count little-endian floats into the tensor's data array, then
                            // moves the offset past this block so the next key starts after it.
                            dataBuffer.asFloatBuffer().get(tensor.data, 0, count);
                            tensors.put(key, tensor);
                            offset = end;
                        }
                    }
                }
            } catch (Exception e) {}
            // Reached after any exception, a short file, or a truncated tensor.
            tensors = null;
        }

        HashMap<String, Tensor> inverted;
        remap: {
            invalid: {
                // Names found in keyMapping are replaced by their mapped name, and other names are
                // kept. A mapped name that is null discards the whole map. If two source names end
                // up with the same name, the one put later wins.
                if (tensors != null) {
                    inverted = new HashMap<>();
                    Map<String, String> keyMapping = Model.keyMapping;
                    for (Map.Entry<String, Tensor> entry : tensors.entrySet()) {
                        String key = entry.getKey();
                        if (keyMapping.containsKey(entry.getKey())) {
                            key = keyMapping.get(entry.getKey());
                            if (key == null) {
                                break invalid;
                            }
                        }
                        inverted.put(key, entry.getValue());
                    }
                    break remap;
                }
            }
            inverted = null;
        }

        Model ruleSet;
        if (inverted == null) {
            ruleSet = null;
        } else {
            ruleSet = null;
            try {
                // If the Model constructor throws, ruleSet stays null and no task is loaded.
                ruleSet = new Model(inverted, null);
            } catch (Exception e) {}
        }

        if (ruleSet != null) {
            for (ModelRegistry.ModelTask slave : (List<ModelRegistry.ModelTask>) slaves) {
                // The cache file name is "<name>_<version>_rule". For example, name "a" and
                // version 3 give "a_3_rule".
                String fileName = new StringBuilder().append(slave.name).append('_').append(slave.version).append("_rule").toString();
                // Every task gets its own RuleLoadedCallback built with the same shared model.
                ModelRegistry.ModelTask.Loader.load(slave.ruleUrl, fileName, new RuleLoadedCallback(slave, ruleSet));
            }
        }
    }

    /**
     * Used by the ConnectorProxy constructor (id 4). The resolved connector is stored in the
     * proxy's reference before the listener is registered, so anything the listener triggers can
     * already find it there.
     */
    @Override
    public void onResolved(EventData p0) {
        ConnectorProxy proxy = (ConnectorProxy) this.target;
        Connector connector = (Connector) p0.get();
        proxy.connectorRef.set(connector);
        connector.register(ConnectorListener.INSTANCE);
    }

    /**
     * Used by the SharedPreferences constructor (id 8) as a per-object schema step. It resets
     * birthdayOffset to 0 and seeds notificationActivation from the preference named by the
     * object's index. For example, index 3 reads key "3", and a missing key gives false.
     */
    @Override
    public void apply(io.realm.DynamicRealmObject p0) {
        SharedPreferences preferences = (SharedPreferences) this.target;
        p0.set("birthdayOffset", 0);
        p0.set("notificationActivation", preferences.getBoolean(String.valueOf((int) p0.getLong("index")), false));
    }

    /**
     * Used by the document snapshot constructor (id 14). Inside the transaction, the cached
     * ___User rows are brought in line with the snapshot, matched on the uid taken from the root
     * document id.
     */
    @Override
    public void execute(Realm realm) {
        com.google.firebase.firestore.DocumentSnapshot user = (com.google.firebase.firestore.DocumentSnapshot) this.target;
        RealmQuery query = RealmQueryHelper.createQuery(realm, realm, ___User.class);
        String uid = MiscUtilsKt.rootDocumentId(user.getReference());
        // The query's realm must still be open and on this thread before a condition is added.
        query.realm.checkIfValid();
        query.equalTo("uid", uid, Case.SENSITIVE);
        Set storedUsers = kotlin.collections.CollectionsKt.toSet(query.findAll());
        ___User currentUser = new ___User();
        currentUser.bind(user);
        // Keeps only users that appear on one side. If the snapshot's user equals a stored one by
        // ___User.equals, both drop out and nothing is written for that path.
        Sets.SetView allUsers = Sets.symmetricDifference(AppUtils.setOf(currentUser), storedUsers);

        // Group the current and the stored users by their document path.
        LinkedHashMap usersByPath = new LinkedHashMap<>();
        Iterator iterator = allUsers.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String path = ((___User) element).getPath();
            Object group = usersByPath.get(path);
            if (group == null) {
                group = new ArrayList<>();
                usersByPath.put(path, group);
            }
            ((List) group).add(element);
        }

        // A path holding two users means a stored copy differs from the snapshot. Its old
        // permissions are removed, and the unmanaged copy replaces it through copyToRealmOrUpdate.
        for (List group : (Collection<List>) usersByPath.values()) {
            if (group.size() == 2) {
                ___User unmanagedUser = null;
                Iterator unmanagedIterator = group.iterator();
                while (unmanagedIterator.hasNext()) {
                    Object element = unmanagedIterator.next();
                    if (!((___User) element).isManaged()) {
                        unmanagedUser = (___User) element;
                        break;
                    }
                }
                // A pair that lacks either an unmanaged or a managed member is left untouched.
                if (unmanagedUser == null) {
                    continue;
                }

                ___User managedUser = null;
                Iterator managedIterator = group.iterator();
                while (managedIterator.hasNext()) {
                    Object element = managedIterator.next();
                    if (((___User) element).isManaged()) {
                        managedUser = (___User) element;
                        break;
                    }
                }
                if (managedUser == null) {
                    continue;
                }
                managedUser.getPermissions().deleteAllFromRealm();
                realm.copyToRealmOrUpdate(unmanagedUser);
                continue;
            }

            // Any group whose size is not two is handled through its first element alone. A
            // managed user exists only in storage, so it is deleted along with its permissions; an
            // unmanaged one is new and is copied in.
            ___User single = (___User) group.get(0);
            if (single.isManaged()) {
                single.getPermissions().deleteAllFromRealm();
                single.deleteFromRealm();
                continue;
            }
            realm.copyToRealmOrUpdate(single);
        }
    }

    /**
     * Used by the ImmunizationAdapter constructor (id 13). The tab at each position takes the
     * title at the same index, so the adapter must hold at least position + 1 titles.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ImmunizationAdapter adapter = (ImmunizationAdapter) this.target;
        tab.setText(adapter.titles.get(position));
    }

    @Override
    public void onChanged(Object p0) {
        // Observed values are routed by id: 10 and 11 go to the two diary list screens, 15 to the
        // history fragment, and every other id to the statistics fragment.
        switch (this.id) {
            case 10: {
                DiaryListFragment2 fragment = (DiaryListFragment2) this.target;
                Account account = (Account) p0;
                fragment.updateAccount(account);
                return;
            }
            case 11: {
                DiaryListFragment fragment = (DiaryListFragment) this.target;
                Boolean value = (Boolean) p0;
                StoryPageView ui = fragment.ui;
                if (ui == null) {
                    // Throws when the view has not been set yet; the throw null that follows only
                    // ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                // The placeholder is shown when the value is false and hidden (GONE) when it is true.
                ui.getScrollView().setVisibility(!value.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 15: {
                MiveVoHistoryFragment fragment = (MiveVoHistoryFragment) this.target;
                List list = (List) p0;
                Account account = fragment.account;
                List accounts = fragment.accounts;
                // The new settings go with the fragment's current account and accounts.
                fragment.applyAccountAndSettings(account, accounts, list);
                return;
            }
            default: {
                MiveVoStatisticsFragment fragment = (MiveVoStatisticsFragment) this.target;
                List list = (List) p0;
                // The account is not passed in by the observer; it is read from the view model's
                // current value, which may be null before the account loads.
                Account account = ((AccountViewModel) fragment.accountViewModel$delegate.getValue()).account.getValue();
                fragment.onAccountChanged(account, list);
                return;
            }
        }
    }

    /**
     * Used by the PrilaRexMainFragment constructor (id 7). A long press forwards the pressed hit's
     * JSON to the delegate as a delete request. The method returns true even when the delegate is
     * gone, so the long press is consumed either way.
     */
    @Override
    public boolean onItemLongClick(RecyclerView rv, int position, View view) {
        PrilaRexMainFragment fragment = (PrilaRexMainFragment) this.target;
        WeakReference<PrilaRexMainDelegate> delegate = fragment.delegateRef;
        if (delegate != null) {
            PrilaRexMainDelegate delegate1 = delegate.get();
            if (delegate1 != null) {
                PrilaRexListView ui = fragment.ui;
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                // The position is used directly as an index into ui.hits, so the list must match
                // the adapter's rows.
                JSONObject hit = ui.hits.get(position);
                delegate1.onStoryDeleteRequested(hit);
            }
        }

        return true;
    }

    @Override
    public Object then(Task task) throws Exception {
        Object output = null;
        // Continuations are routed by id: 9 for an Account, 12 for a profile StorageReference, and
        // every other id for the MainSyncController (id 17).
        switch (this.id) {
            case 9: {
                Account account = (Account) this.target;
                // A failed previous task is rethrown, which fails the task this continuation
                // produces.
                if (task.getException() != null) {
                    Exception error = task.getException();
                    throw error;
                }

                // When the account belongs to someone other than the signed-in user, the callable
                // function is started with that account's uid. Its result is not awaited, so its
                // success or failure does not affect the returned task.
                if (!Intrinsics.areEqual(account.getUid(), FirebaseAuth.getInstance().getUid())) {
                    String uid = account.getUid();
                    HashMap data = MapsKt.hashMapOf(new Pair<>("uid", uid));
                    FirebaseFunctions functions = FirebaseFunctions.getInstance();
                    functions.getHttpsCallable("triggerOwnerAlarmUpdate").call(data);
                }

                LocalNotifications.INSTANCE.updateNotificationsForUid(MediaUtilsKt.listOfElements(NotificationType.solriVia), account.getUid());

                return Tasks.forResult(null);
            }
            case 12: {
                com.google.firebase.storage.StorageReference profileReference = (com.google.firebase.storage.StorageReference) this.target;
                // A failed previous task resolves to null instead of failing; on success the chain
                // moves on to fetching the download URL.
                return task.getException() != null ? Tasks.forResult(null) : profileReference.getDownloadUrl().continueWithTask(CrashReportCallback.taskResultForwarder);
            }
            default: {
                MainSyncController controller = (MainSyncController) this.target;
                // On failure, an error toast is shown and Unit is returned. On success, the
                // recorded message is shown only while the activity is still alive, and the Toast
                // is returned. If the activity is gone, the result is null.
                if (task.getException() != null) {
                    Exception error = task.getException();
                    if (error != null) {
                        AppHelper.showErrorToast(error, null);
                        output = Unit.INSTANCE;
                    }
                } else {
                    WeakReference<MainActivity> activityReference = controller.activityRef;
                    if (activityReference != null) {
                        MainActivity activity = activityReference.get();
                        if (activity != null) {
                            String str = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.msg_recorded);
                            Toast toast = Toast.makeText(activity, str, Toast.LENGTH_SHORT);
                            output = toast;
                            toast.show();
                        }
                    }
                }
                return output;
            }
        }
    }

    /**
     * Used by the fetch response constructor (id 5). The incoming value is ignored, and the task
     * completes at once with the stored response.
     */
    @Override
    public Task then(Object p0) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) this.target;
        Task result = Tasks.forResult(response);
        return result;
    }

    /**
     * Sets id 8, which the Realm object step uses; the preferences supply the per-index
     * notification flags.
     */
    public MultiCallback(SharedPreferences preferences) {
        this.id = 8;
        this.target = preferences;
    }

    /**
     * Sets id 11, the onChanged branch that toggles the placeholder.
     */
    public MultiCallback(DiaryListFragment fragment) {
        this.id = 11;
        this.target = fragment;
    }

    /**
     * Sets id 14, which the Realm transaction uses; it reconciles cached users with this snapshot.
     */
    public MultiCallback(com.google.firebase.firestore.DocumentSnapshot user) {
        this.id = 14;
        this.target = user;
    }

    public MultiCallback(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
        this.id = 5;
        this.target = response;
    }

    /**
     * Sets id 6, which onMenuToggle uses to close the account menu screen.
     */
    public MultiCallback(AccountMenuActivity activity) {
        this.id = 6;
        this.target = activity;
    }

    /**
     * Only a close event acts; opening the menu leaves the activity running.
     */
    @Override
    public void onMenuToggle(boolean opened) {
        // The account menu screen ends once its menu has closed.
        if (!opened) {
            ((AccountMenuActivity) this.target).finish();
        }
    }

    /**
     * Sets id 9, the then(Task) branch that refreshes notifications for this account.
     */
    public MultiCallback(Account account) {
        this.id = 9;
        this.target = account;
    }

    /**
     * Sets id 17, which reaches the default then(Task) branch; the controller's activity reference
     * decides whether a toast can be shown.
     */
    public MultiCallback(MainSyncController controller) {
        this.id = 17;
        this.target = controller;
    }

    public MultiCallback(ConnectorProxy proxy) {
        this.id = 4;
        this.target = proxy;
    }

    /**
     * Sets id 0; each element must be a ModelRegistry.ModelTask for loadRulesFile.
     */
    public MultiCallback(List slaves) {
        this.id = 0;
        this.target = slaves;
    }

    public MultiCallback(Function1 function) {
        this.id = 1;
        this.target = function;
    }

    public MultiCallback(ImmunizationAdapter adapter) {
        this.id = 13;
        this.target = adapter;
    }

    /**
     * Sets id 12, the then(Task) branch that chains to this reference's download URL.
     */
    public MultiCallback(com.google.firebase.storage.StorageReference profileReference) {
        this.id = 12;
        this.target = profileReference;
    }

    public MultiCallback(MiveVoHistoryFragment fragment) {
        this.id = 15;
        this.target = fragment;
    }

    /**
     * Sets id 16, which reaches the default onChanged branch.
     */
    public MultiCallback(MiveVoStatisticsFragment fragment) {
        this.id = 16;
        this.target = fragment;
    }

    /**
     * Sets id 2, the database branch of apply(Object), which uses the store's clock.
     */
    public MultiCallback(EventStore store) {
        this.id = 2;
        this.target = store;
    }

    public MultiCallback(PrilaRexMainFragment fragment) {
        this.id = 7;
        this.target = fragment;
    }

    /**
     * Sets id 10, the onChanged branch that passes a new Account to this fragment.
     */
    public MultiCallback(DiaryListFragment2 fragment) {
        this.id = 10;
        this.target = fragment;
    }
}

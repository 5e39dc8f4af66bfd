/*
 * Combines many single-purpose callbacks in one class: a Realm transaction success hook, a
 * Crashlytics component event handler, an index backfill supplier, a tab title strategy, a
 * lifecycle Observer, a RecyclerView click listener and a Play services Task continuation. Each
 * constructor stores one target and fixes kind. Each interface method casts target to the type it
 * expects, and the methods with several uses switch on kind, with the default branch serving the
 * remaining constructor. A caller must therefore invoke only the method that matches the
 * constructor it used.
 */
package app.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthMainFlow;
import app.evraria.PrilaRexPagerAdapter;
import app.calendar.CalendarView;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.chart2.MiveVoAdapter;
import kotlin.collections.EmptyList;
import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;
import app.diary.ui2.DiaryListFragment;
import events.EventData;
import events.EventHandlerHolder;
import app.growth.picker.GrowthChartAdapter;
import app.growth.picker.SelteRexBottomSheet;
import inputbutton.MiveVoView;
import app.inputcontent.TaskChecks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.fenreria.MiveVoFragment;
import app.fenreria.MiveVoHistoryFragment;
import app.fenreria.MiveVoInputView;
import local.BackfillState;
import local.DocumentStore;
import local.DocumentsResult;
import local.OffsetStore;
import messaging.MessagingRpc;
import model.CacheDocumentSnapshot;
import model.CollectionIndex;
import com.google.firebase.firestore.model.DocumentKey;
import model.IndexOffset;
import model.MutableDocument;
import mutation.Overlay;
import app.ui.CommonUtilsKt;
import app.ui.MediaUtilsKt;
import logging.Logger2;
import java.util.function.Supplier;

import com.algolia.instantsearch.utils.ItemClickSupport;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexSearchActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.BaseChangeListener;

import io.realm.BaseRealm;
import io.realm.Realm;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Shared callback; {@code kind}, set by the constructor used, selects what each callback method does
 * with {@code target}.
 */
public final class ActionCallback implements EventHandlerHolder.EventHandler, Supplier, Continuation, TabLayoutMediator.TabConfigurationStrategy, ItemClickSupport.OnItemClickListener, Realm.Transaction.OnSuccess, Observer {
    /**
     * Set only by a constructor and final, so one instance keeps a single role for its whole life;
     * the values used are 1 to 14.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each method; the cast succeeds only for the type passed to
     * the constructor that set the matching kind.
     */
    public final Object target;

    @Override
    public final void onSuccess() {
        // Kind 8 reports success to the listener; the default branch serves kind 11, whose target
        // is a Realm.
        switch(this.kind) {
            case 8:
                BaseChangeListener.onTransactionSuccess((BaseChangeListener)this.target);
                return;
            default:
                // Closing the Realm here, after the async transaction succeeds, releases the
                // instance the transaction was started on; the not-null check guards against a
                // null captured target.
                BaseRealm realm = (Realm)this.target;
                Intrinsics.checkNotNullParameter(realm, "$realm");
                realm.close();
                return;
        }
    }

    @Override
    public final void handle(EventData event) {
        // Does not test kind, so it is meaningful only for kind 1, the NativeComponentProxy
        // constructor.
        NativeComponentProxy component = (NativeComponentProxy)this.target;
        Objects.requireNonNull(component);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Publishes the component carried by the event, so later readers of availableComponent see
        // it.
        component.availableComponent.set((NativeComponent)event.get());
    }

    @Override
    public final Object get() {
        // Does not test kind; it serves kind 2. The budget i starts at maxDocumentsToProcess and
        // shrinks by the documents each collection group yields.
        BackfillState backfillState = (BackfillState)this.target;
        OffsetStore offsetStore = (OffsetStore)backfillState.offsetStoreSupplier.get();
        HashSet processedGroups = new HashSet();
        int i = backfillState.maxDocumentsToProcess;
        while (i > 0) {
            String collectionGroup = offsetStore.nextCollectionGroupToUpdate();
            // Stops when no group is pending, or when the store offers a group already handled in
            // this call, so one pass never processes the same group twice.
            if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
                break;
            }
            Logger2.log(1, "IndexBackfiller", "Processing collection: %s", new Object[]{collectionGroup});
            OffsetStore offsetStore2 = (OffsetStore)backfillState.offsetStoreSupplier.get();
            DocumentStore documentStore = (DocumentStore)backfillState.documentStoreSupplier.get();
            CollectionIndex.CollectionPosition minOffset = offsetStore2.minOffset(collectionGroup);
            // Reads at most i remote documents past the group's stored offset.
            Map<DocumentKey, MutableDocument> documents = documentStore.remoteDocuments.getAll(collectionGroup, minOffset, i);
            // Overlays are fetched only while budget remains after the remote documents, and never
            // more than that remainder; with no budget left, an empty map is used.
            Map<DocumentKey, Overlay> overlays = i - documents.size() > 0 ? documentStore.overlayCache.getOverlays(collectionGroup, minOffset.largestBatchId(), i - documents.size()) : Collections.emptyMap();
            int largestBatchId = -1;
            // largestBatchId stays -1 when there are no overlays. Example: overlays with batch ids
            // 5 and 9 give 9.
            for (Overlay overlay : overlays.values()) {
                // An overlay whose key was not read remotely gets a base document, so its view can
                // still be computed and indexed.
                if (!documents.containsKey(overlay.key())) {
                    documents.put(overlay.key(), documentStore.baseDocument(overlay.key(), overlay));
                }
                largestBatchId = Math.max(largestBatchId, overlay.largestBatchId());
            }
            documentStore.populateOverlays(overlays, documents.keySet());
            DocumentsResult result = DocumentsResult.of(largestBatchId, documentStore.computeViews(documents, overlays, Collections.emptySet()));
            offsetStore2.updateIndexEntries(result.documents);
            Iterator<Map.Entry<DocumentKey, CacheDocumentSnapshot>> iterator = result.documents.iterator();
            // Starting from minOffset means the stored offset never moves backward, even when no
            // document is returned.
            CollectionIndex.CollectionPosition maxOffset = minOffset;
            while (iterator.hasNext()) {
                CollectionIndex.CollectionPosition position = CollectionIndex.CollectionPosition.fromDocument(iterator.next().getValue());
                if (position.compareTo(maxOffset) > 0) {
                    maxOffset = position;
                }
            }
            // Example: stored batch id 7 with no overlays gives max(-1, 7) = 7, keeping the old
            // batch id; an overlay batch of 9 advances it to 9.
            IndexOffset indexOffset = new IndexOffset(maxOffset.readTime(), maxOffset.documentKey(), Math.max(result.batchId, minOffset.largestBatchId()));
            Logger2.log(1, "IndexBackfiller", "Updating offset: %s", new Object[]{indexOffset});
            offsetStore2.updateCollectionGroup(collectionGroup, indexOffset);
            // Example: a budget of 50 with group A yielding 30 leaves 20; group B yielding 20
            // leaves 0, the loop ends and 50 is returned.
            i -= result.documents.size();
            processedGroups.add(collectionGroup);
        }
        // Returns the number of documents processed across all groups, which is the budget used
        // up.
        return Integer.valueOf(backfillState.maxDocumentsToProcess - i);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 5 titles tabs from the pager adapter's categories; the default branch serves kind 7
        // and reads the growth chart adapter's title list, so position must lie within that list.
        switch (this.kind) {
            case 5:
                PrilaRexPagerAdapter adapter = (PrilaRexPagerAdapter)this.target;
                int defaultIndex = PrilaRexMainActivity.initialTabIndex;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                tab.setText(adapter.getCategory(position));
                return;
            default:
                GrowthChartAdapter adapter2 = (GrowthChartAdapter)this.target;
                int initialType = SelteRexBottomSheet.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(adapter2, "$adapter");
                tab.setText(adapter2.tabTitles.get(position));
                return;
        }
    }

    @Override
    public final void onChanged(Object changedData) {
        // Shared start value; the branches below switch it to GONE only under their own condition.
        int visibility = View.VISIBLE;
        switch(this.kind) {
            case 12:
                DiaryListFragment diaryListFragment = (DiaryListFragment)this.target;
                Set set = (Set)changedData;
                int diaryIndex = DiaryListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(diaryListFragment, "this$0");
                CalendarView calendarView = diaryListFragment.getUi().calendarView;
                Intrinsics.checkNotNullExpressionValue(set, "it");
                // Passes the changed set of dates to the calendar, which then displays the entries
                // on those dates.
                CalendarView.setEntryDates(calendarView, set, false, 2);
                return;
            case 13:
                MiveVoHistoryFragment this$0 = (MiveVoHistoryFragment)this.target;
                Boolean invisible = (Boolean)changedData;
                int historyIndex = MiveVoHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View progressBar = this$0.getUi().progressBar;
                // True hides the progress bar and false shows it.
                boolean booleanValue = invisible.booleanValue();
                if (booleanValue) {
                    visibility = View.GONE;
                }
                progressBar.setVisibility(visibility);
                return;
            default:
                // Default branch, used by kind 14; the changed data is the new record list.
                MiveVoFragment miveVoFragment = (MiveVoFragment)this.target;
                List miveVoModelList = (List)changedData;
                int defaultPosition = MiveVoFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(miveVoFragment, "this$0");
                MiveVoInputView ui = miveVoFragment.ui;
                // A null ui means the lateinit view was never set, which raises Kotlin's
                // uninitialized property exception below instead of a plain NullPointerException.
                if (ui != null) {
                    MiveVoView miveVoView = ui.recordEditor;
                    List<MiveVoSetting> settings = miveVoFragment.getMiveVoViewModel().settings.getValue();
                    List list = settings;
                    // Settings that are not yet loaded become an empty list, so the editor can
                    // still be bound; account may still be null here.
                    if (settings == null) {
                        list = EmptyList.INSTANCE;
                    }
                    Account account = miveVoFragment.getAccountViewModel().account.getValue();
                    Intrinsics.checkNotNullExpressionValue(miveVoModelList, "it");
                    miveVoView.bindData(list, account, miveVoModelList);
                    MiveVoAdapter adapter = miveVoFragment.getAdapter();
                    Objects.requireNonNull(adapter);
                    // The whole list is replaced and every row redrawn, since no finer change
                    // information is available.
                    adapter.records = miveVoModelList;
                    adapter.notifyDataSetChanged();
                    MiveVoInputView miveVoInputView = miveVoFragment.ui;
                    if (miveVoInputView != null) {
                        View emptyView = miveVoInputView.emptyView;
                        // The empty view stays visible only when the list is empty, and is hidden
                        // otherwise.
                        if (!miveVoModelList.isEmpty()) {
                            visibility = View.GONE;
                        }
                        emptyView.setVisibility(visibility);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
        }
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, int position, View view) {
        try {
            // Does not test kind; serves kind 6. Position indexes storyIdList, so the clicked row
            // must have a matching entry.
            PrilaRexSearchActivity prilaRexSearchActivity = (PrilaRexSearchActivity)this.target;
            int noTransition = PrilaRexSearchActivity.NO_TRANSITION;
            Intrinsics.checkNotNullParameter(prilaRexSearchActivity, "this$0");
            // Hides the keyboard first so it does not stay over the screen that opens next.
            CommonUtilsKt.hideKeyboard(prilaRexSearchActivity);
            JSONObject result = prilaRexSearchActivity.getBinding().storyIdList.get(position);
            // JSONObject.getString throws JSONException when a key is missing; the catch below
            // rethrows it unchanged, because this listener method cannot declare a checked
            // exception.
            String storyId = result.getString("objectID");
            String storyUserId = result.getString("userId");
            Intrinsics.checkNotNullExpressionValue(storyId, "storyId");
            Intrinsics.checkNotNullExpressionValue(storyUserId, "userId");
            Intrinsics.checkNotNullParameter(prilaRexSearchActivity, "context");
            Intrinsics.checkNotNullParameter(storyId, "storyId");
            Intrinsics.checkNotNullParameter(storyUserId, "storyUserId");
            Intent intent = new Intent(prilaRexSearchActivity, PrilaRexRoomActivity.class);
            // The story id and its owner's id travel to the room screen as intent extras under
            // these keys.
            intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_ID", storyId);
            intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_STORY_USER_ID", storyUserId);
            prilaRexSearchActivity.startActivity(intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch(this.kind) {
            case 3:
                MessagingRpc rpc = (MessagingRpc)this.target;
                Objects.requireNonNull(rpc);
                // getResult(IOException.class) rethrows an IOException failure of the task as is;
                // a successful null bundle becomes SERVICE_NOT_AVAILABLE below.
                Bundle bundle = (Bundle)((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    // Keys are checked in order: a registration id wins, then an unregistered
                    // value; either is returned as the result string.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String string2 = bundle.getString("error");
                            // The error value RST is mapped to INSTANCE_ID_RESET; any other error
                            // text becomes the exception message.
                            if ("RST".equals(string2)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            } else if (string2 != null) {
                                throw new IOException(string2);
                            } else {
                                // A bundle with none of the three keys is logged whole with a
                                // stack trace, then reported as SERVICE_NOT_AVAILABLE.
                                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                    }
                    return string;
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
            case 4:
                AuthMainFlow authMainFlow = (AuthMainFlow)this.target;
                Intrinsics.checkNotNullParameter(authMainFlow, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                // On success, returns a task that completes once both user and account sync
                // finish; on failure, the original exception is rethrown so the chained task fails
                // with it.
                if (task.getException() == null) {
                    return Tasks.whenAll(MediaUtilsKt.listOfElements(new Task<?>[]{authMainFlow.getAppService().getStore().syncUser(), authMainFlow.getAppService().getStore().syncAccounts()}));
                }
                Exception exception = task.getException();
                Intrinsics.checkNotNull(exception);
                throw exception;
            case 9:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.target;
                // Copies the outcome of task into the completion source: a failure is passed on,
                // and a success sets its result, which must not be null or the check throws.
                if (TaskExceptionHelper.getTaskException(taskCompletionSource, "$source", task, "it") != null) {
                    androidx.fragment.app.TaskFailure.passTo(task, taskCompletionSource);
                } else {
                    Object result = task.getResult();
                    Intrinsics.checkNotNull(result);
                    taskCompletionSource.setResult(result);
                }
                // Returns Unit because callers only need the side effect on the source.
                return Unit.INSTANCE;
            default: {
                Account account = (Account)this.target;
                // Default branch, used by kind 10. On success, refreshes local notifications of
                // the one listed type for this account's uid and returns an already completed
                // task; on failure, rethrows the task's exception.
                if (TaskChecks.getTaskException(account, "$account", task, "it") == null) {
                    LocalNotifications.INSTANCE.updateNotificationsForUid(MediaUtilsKt.singletonListOf(NotificationType.solriVia), account.getUid());
                    return Tasks.forResult(null);
                }
                Exception failure = task.getException();
                Intrinsics.checkNotNull(failure);
                throw failure;
            }
        }
    }

    /**
     * Kind 2 is not tested by any switch; get() always treats target as a BackfillState.
     */
    public ActionCallback(BackfillState target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionCallback(TaskCompletionSource target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionCallback(PrilaRexSearchActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionCallback(Account target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionCallback(BaseChangeListener target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 1 is not tested by any switch; handle() always treats target as a NativeComponentProxy.
     */
    public ActionCallback(NativeComponentProxy target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 7 reaches the default branch of onConfigureTab.
     */
    public ActionCallback(GrowthChartAdapter target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 11 reaches the default branch of onSuccess, which closes this Realm.
     */
    public ActionCallback(Realm target) {
        this.kind = 11;
        this.target = target;
    }

    public ActionCallback(MiveVoHistoryFragment target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Kind 14 reaches the default branch of onChanged.
     */
    public ActionCallback(MiveVoFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public ActionCallback(MessagingRpc target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionCallback(AuthMainFlow target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionCallback(PrilaRexPagerAdapter target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionCallback(DiaryListFragment target) {
        this.kind = 12;
        this.target = target;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}

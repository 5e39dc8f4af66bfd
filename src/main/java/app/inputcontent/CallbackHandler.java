/*
 * Gathers callbacks for several unrelated screens and services into one class. Each constructor
 * stores a kind code and one target object, and each callback casts target to the type it expects.
 * onChanged and then switch on kind to choose that type, while onCommitContent, apply,
 * onConfigureTab and onItemClick each assume one fixed type. A handler is therefore usable only
 * for the callback that matches its target; any other callback fails with a ClassCastException on
 * the cast.
 */
package app.inputcontent;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.instantsearch.utils.ItemClickSupport;
import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.data.firestore.Account;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import app.fenreria.MiveVoStatisticsFragment;
import app.fenreria.MiveVoHistoryFragment;
import app.evraria.PrilaRexMainFragment;
import app.evraria.PrilaRexMainDelegate;
import app.evraria.PrilaRexListView;
import app.diary.ui2.DiaryListFragment;
import app.immunization.ui.ImmunizationPagerAdapter;
import app.data.firestore2.OnSuccessAdapter;
import app.data.firestore2.AccountNotificationUpdater;
import app.auth.AuthMainFlow;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.channel.AccountType;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class CallbackHandler implements InputConnectionCallback, LoginClient.c_2, Continuation, ItemClickSupport.OnItemClickListener, Observer, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Set by the constructor to 0, 1, 3, 4, 5, 6, 7, 8, 9 or 10; no constructor sets 2. Only
     * onChanged and then read it, and their default branches take every unlisted value, so kind 10
     * reaches the statistics branch and kind 7 the sign-in branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Called by ContentCommitConnection. Returns true only when the target view consumes all of
     * the content; false lets the wrapper pass the commit on to the wrapped connection.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and up, bit 0 of flags asks for a read-permission grant on the content URI.
        // The grant is requested before anything is delivered, and if that throws, the method logs
        // and returns false without delivering.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.info.getInputContentInfo();
            // A fresh Bundle, or a copy of the caller's, receives the platform info object, so the
            // caller's Bundle is left unchanged.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The content URI becomes the single item of a ClipData labelled with the commit's
        // description; the link URI and extras go on the builder separately.
        ClipData data = new ClipData(inputContentInfoCompat.info.getDescription(), new ClipData.Item(inputContentInfoCompat.info.getContentUri()));
        androidx.core.view.ContentInfoCompat.Builder builder;
        if (sdkInt >= 31) {
            builder = new androidx.core.view.ContentInfoCompat.Builder(data, 2);
        } else {
            builder = new androidx.core.view.ContentInfoCompat.Builder(data, 2);
        }
        builder.setLinkUri(inputContentInfoCompat.info.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the view did not consume, so any non-null
        // result leaves handled false.
        if (androidx.core.view.ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    /**
     * Target is the event store (kind 1). From the cursor's current position, each remaining row
     * gives an int from column 0 and a string from column 1, and one dropped event with reason
     * MESSAGE_TOO_OLD is recorded per row. An empty cursor records nothing, and the result is
     * always null.
     */
    public Object apply(Object obj) {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore store = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            store.recordLogEventDropped(id, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ImmunizationPagerAdapter adapter = (ImmunizationPagerAdapter) this.target;
        // The title is the entry of adapter.tabTitles at the tab's position, cast to String.
        tab.setText((String) adapter.tabTitles.get(position));
    }

    /**
     * Kinds 6 and 9 have their own branches. Every other kind treats target as a
     * MiveVoStatisticsFragment.
     */
    @Override
    public void onChanged(Object obj) {
        switch(this.kind) {
            case 6: {
                DiaryListFragment fragment = (DiaryListFragment) this.target;
                Boolean value = (Boolean) obj;
                // The empty view shows when the observed value is false and hides when it is true;
                // a null value throws on unboxing.
                fragment.getUi().emptyView.setVisibility(!value.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 9: {
                MiveVoHistoryFragment fragment = (MiveVoHistoryFragment) this.target;
                ArrayList list = (ArrayList) obj;
                Account account = fragment.account;
                // The fragment's own account and settings are passed back unchanged, so only the
                // observed list is new.
                fragment.applyAccountAndSettings(account, list, fragment.settings);
                return;
            }
            default: {
                MiveVoStatisticsFragment fragment = (MiveVoStatisticsFragment) this.target;
                Account account = (Account) obj;
                // The observed account is paired with whatever settings value the view model holds
                // at this moment.
                fragment.onAccountChanged(account, ((app.mivevo.autocomplete.MiveVoViewModel) fragment.settingsViewModel$delegate.getValue()).settings.getValue());
                return;
            }
        }
    }

    @Override // com.algolia.instantsearch.utils.ItemClickSupport.OnItemClickListener
    public void onItemClick(RecyclerView recyclerView, int position, View view) {
        // Target is kind 4. The click is forwarded only when the delegate reference is set, its
        // referent is still alive and ui exists; the hit at position in ui.hits then goes to
        // openStoryRoom. An exception thrown along the way, such as one from ui.hits.get, is
        // caught and ignored.
        PrilaRexMainFragment fragment = (PrilaRexMainFragment) this.target;
        try {
            WeakReference<PrilaRexMainDelegate> delegateRef = fragment.delegateRef;
            if (delegateRef != null) {
                PrilaRexMainDelegate delegate = delegateRef.get();
                if (delegate != null) {
                    PrilaRexListView ui = fragment.ui;
                    if (ui == null) {
                        // ui is not initialized yet; the click is ignored
                        return;
                    }
                    JSONObject hit = ui.hits.get(position);
                    delegate.openStoryRoom(hit);
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public Object then(Task task) throws Exception {
        // Each branch first rethrows the finished task's exception, so a failed task fails the
        // continuation with that same exception.
        switch(this.kind) {
            case 3: {
                AuthMainFlow authMainFlow = (AuthMainFlow) this.target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                // Returns a task that completes once both sync tasks finish; Tasks.whenAll fails
                // if either one fails.
                return Tasks.whenAll(kotlin.collections.CollectionsKt.listOf(new Task<?>[]{authMainFlow.getAppService().getStore().syncSettings(), authMainFlow.getAppService().getStore().syncAccounts()}));
            }
            case 5: {
                Account account = (Account) this.target;
                // Throws if account or task is null, naming them $account and it; otherwise yields
                // the task's exception.
                if (TaskChecks.getTaskException(account, "$account", task, "it") != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                // Updates birthday, immunization and solriVia notifications for the account's uid.
                // The updater runs only if that task succeeds.
                Task notificationsTask = LocalNotifications.INSTANCE.updateNotificationsForUid(kotlin.collections.CollectionsKt.listOf(new NotificationType[]{NotificationType.birthday, NotificationType.immunization, NotificationType.solriVia}), account.getUid());
                AccountNotificationUpdater updater = new AccountNotificationUpdater(account);
                return notificationsTask.addOnSuccessListener(new OnSuccessAdapter(updater));
            }
            default: {
                AccountType signInType = (AccountType) this.target;
                if (task.getException() != null) {
                    Exception exception = task.getException();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                // Kind 7. The user must be non-null. For Guest, the password provider is unlinked
                // and the unlink task is returned; any other type gets an already completed task
                // carrying the original AuthResult.
                AuthResult result = (AuthResult) task.getResult();
                FirebaseUser user = result.getUser();
                kotlin.jvm.internal.Intrinsics.checkNotNull(user);
                Task userTask;
                if (signInType == AccountType.Guest) {
                    userTask = user.unlink("password");
                } else {
                    userTask = Tasks.forResult(result);
                }
                return userTask;
            }
        }
    }

    public CallbackHandler(View view) {
        this.kind = 0;
        this.target = view;
    }

    public CallbackHandler(SQLiteEventStore prilaRexRoomItemHelper) {
        this.kind = 1;
        this.target = prilaRexRoomItemHelper;
    }

    public CallbackHandler(AuthMainFlow authMainFlow) {
        this.kind = 3;
        this.target = authMainFlow;
    }

    public CallbackHandler(Account account) {
        this.kind = 5;
        this.target = account;
    }

    public CallbackHandler(AccountType accountType) {
        this.kind = 7;
        this.target = accountType;
    }

    public CallbackHandler(ImmunizationPagerAdapter immunizationPagerAdapter) {
        this.kind = 8;
        this.target = immunizationPagerAdapter;
    }

    public CallbackHandler(MiveVoHistoryFragment miveVoHistoryFragment) {
        this.kind = 9;
        this.target = miveVoHistoryFragment;
    }

    public CallbackHandler(MiveVoStatisticsFragment miveVoStatisticsFragment) {
        this.kind = 10;
        this.target = miveVoStatisticsFragment;
    }

    public CallbackHandler(PrilaRexMainFragment prilaRexMainFragment) {
        this.kind = 4;
        this.target = prilaRexMainFragment;
    }

    public CallbackHandler(DiaryListFragment diaryListFragment) {
        this.kind = 6;
        this.target = diaryListFragment;
    }
}

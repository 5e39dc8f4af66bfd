/*
 * Connects the signed-in user's cached and live data to the main screen. onAuthStateChanged starts
 * the unread-story and user listeners. userCacheDidChange then works out the selected uid from the
 * user's timestamp-sorted permissions, and on a first or reset selection it unregisters the
 * per-uid listeners, rebuilds the activity's views and registers them again for that uid. The
 * other delegate callbacks turn Realm results or Firestore snapshots into model objects and write
 * them into the activity's account and dashboard adapters, reached through activityRef. Listener
 * wrappers are built lazily and reused, and miveVoSettings and account carry state between
 * callbacks and the preference listener.
 */
package app.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.account.AccountRepository;
import app.channel.LocalNotifications;
import app.channel.NotificationType;
import app.dashboard.DashboardAdapter;
import app.dashboard.MainItem;
import app.extensions.FirestoreObjectMapper;
import app.extensions.FirestoreSnapshotMapper;
import app.locale.InstanceHolderC;
import app.locale.MainPrefsKeys;
import app.locale.SelectedUidHolder;
import app.prefs.BadgePrefsKt;
import app.prefs.MainPrefs;
import app.prefs.SelectedUidPrefs;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___LatestDiary;
import com.briberix.www.parentingdiary.data.cache.___LatestMiveVo;
import com.briberix.www.parentingdiary.data.cache.___LatestTemperatureRecord;
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.cache.___RecentStory;
import com.briberix.www.parentingdiary.data.cache.___User;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.DDay;
import com.briberix.www.parentingdiary.data.firestore.Diary;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;
import com.briberix.www.parentingdiary.data.firestore.User;
import com.briberix.www.parentingdiary.data.firestore.chat.UnreadPrilaRex;
import com.briberix.www.parentingdiary.data.listeners.UserChangeListener;
import com.briberix.www.parentingdiary.data.listeners.UserChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.UserChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.RecentPrilaRexChangeListener;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.RecentPrilaRexChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.RecentPrilaRexChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadBabyStoriesSnapshotListener;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadBabyStoriesSnapshotListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadBabyStoriesSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.dday.ClosestDDayChangeListener;
import com.briberix.www.parentingdiary.data.listeners.dday.ClosestDDayChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.dday.ClosestDDayChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.diary.LatestDiaryChangeListener;
import com.briberix.www.parentingdiary.data.listeners.diary.LatestDiaryChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.diary.LatestDiaryChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.solriVia.ClosestSolriViaChangeListener;
import com.briberix.www.parentingdiary.data.listeners.solriVia.ClosestSolriViaChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.solriVia.ClosestSolriViaChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.immunization.ClosestImmunizationChangeListener;
import com.briberix.www.parentingdiary.data.listeners.immunization.ClosestImmunizationChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.immunization.ClosestImmunizationChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.miveVo.LatestMiveVoChangeListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.LatestMiveVoChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.LatestMiveVoChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.LatestTemperatureRecordChangeListener;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.LatestTemperatureRecordChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.temperatureRecord.LatestTemperatureRecordChangeListenerWrapper;
import com.briberix.www.parentingdiary.event.PermissionUpdateEvent;
import com.briberix.www.parentingdiary.event.UidUpdateEvent;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function0;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.mivevo.autocomplete.AutoSaveController;

import logging.Loggable;

import com.rd.PageIndicatorView;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import ui.babylist.BabyListAdapter;

import kotlin.collections.CollectionsKt;
import app.ui.MiscUtils;

public final class MainSyncController implements Loggable, FirebaseAuth.AuthStateListener, RecentPrilaRexChangeListenerDelegate, UnreadBabyStoriesSnapshotListenerDelegate, UserChangeListenerDelegate, MiveVoSettingChangeListenerDelegate, AccountChangeListenerDelegate, OngoingMiveVoSnapshotListenerDelegate, LatestMiveVoChangeListenerDelegate, LatestTemperatureRecordChangeListenerDelegate, ClosestImmunizationChangeListenerDelegate, ClosestSolriViaChangeListenerDelegate, LatestDiaryChangeListenerDelegate, ClosestDDayChangeListenerDelegate, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Starts null and is never assigned in this class. Every callback reads it through a null
     * check and get(), so when it is unset or the activity has been collected the UI steps are
     * skipped. Non-UI work, such as writing badge and selected-uid prefs, still runs.
     */
    public WeakReference<MainActivity> activityRef;
    /**
     * Account whose latest-record listeners onSharedPreferenceChanged re-registers. Only
     * setCurrentAccount writes it here, and while it is null that handler stops after refreshing
     * the settings.
     */
    public Account account;
    public final Lazy accountListener$delegate;
    public final FirebaseAuth auth;
    public final Lazy closestDDayListener$delegate;
    public final Lazy closestSolriViaListener$delegate;
    public final Lazy closestImmunizationListener$delegate;
    /**
     * Resolved on the first getFirestore call through FirestoreProvider; repository() and
     * cancelMiveVo go through the same delegate and so share one repository.
     */
    public final Lazy firestore$delegate = LazyKt.lazy(FirestoreProvider.INSTANCE);
    public final Lazy latestDiaryListener$delegate;
    public final Lazy latestMiveVoListeners$delegate;
    public final Lazy latestTemperatureListener$delegate;
    public final Lazy miveVoSettingListener$delegate;
    /**
     * Holds the settings from the latest non-empty settings delivery; the field is final and is
     * refilled in place. Being non-empty is the signal, read by accountCacheDidChange and
     * onSharedPreferenceChanged, that settings have arrived at least once.
     */
    public final ArrayList<MiveVoSetting> miveVoSettings = new ArrayList<>();
    public final Lazy ongoingMiveVoListener$delegate;
    public final Lazy recentStoryListener$delegate;
    public final Lazy realm$delegate;
    public final Lazy unreadStoriesListener$delegate;
    public final Lazy userListener$delegate;
    /**
     * Last User seen by userCacheDidChange. It is null until that method's first successful
     * delivery, which is how it tells an initial pass from a later one; later the previous value
     * is compared through comparePermissions to detect permission changes.
     */
    public User user;

    /**
     * Only FirebaseAuth is fetched eagerly. Each listener wrapper is built on the first access of
     * its delegate, and the same object is returned afterwards, so a register and a later
     * unregister reach one wrapper. Wrappers that take a Realm trigger realm$delegate, which opens
     * it through RealmProvider the first time. Every wrapper gets this controller as its delegate
     * for callbacks.
     */
    public MainSyncController() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.auth = instance;
        this.realm$delegate = LazyKt.lazy(RealmProvider.INSTANCE);
        this.recentStoryListener$delegate = LazyKt.lazy(new Function0<RecentPrilaRexChangeListenerWrapper>() {
            @Override
            public RecentPrilaRexChangeListenerWrapper invoke() {
                return new RecentPrilaRexChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
        this.unreadStoriesListener$delegate = LazyKt.lazy(new Function0<UnreadBabyStoriesSnapshotListenerWrapper>() {
            @Override
            public UnreadBabyStoriesSnapshotListenerWrapper invoke() {
                return new UnreadBabyStoriesSnapshotListenerWrapper(MainSyncController.this);
            }
        });
        this.userListener$delegate = LazyKt.lazy(new Function0<UserChangeListenerWrapper>() {
            @Override
            public UserChangeListenerWrapper invoke() {
                return new UserChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
        this.miveVoSettingListener$delegate = LazyKt.lazy(new Function0<MiveVoSettingChangeListenerWrapper>() {
            @Override
            public MiveVoSettingChangeListenerWrapper invoke() {
                return new MiveVoSettingChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), true, MainSyncController.this);
            }
        });
        this.accountListener$delegate = LazyKt.lazy(new Function0<AccountChangeListenerWrapper>() {
            @Override
            public AccountChangeListenerWrapper invoke() {
                return new AccountChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
        this.ongoingMiveVoListener$delegate = LazyKt.lazy(new Function0<OngoingMiveVoSnapshotListenerWrapper>() {
            @Override
            public OngoingMiveVoSnapshotListenerWrapper invoke() {
                return new OngoingMiveVoSnapshotListenerWrapper(MainSyncController.this);
            }
        });
        // Builds one wrapper per index of the range 0..3 with step 1, giving four wrappers with
        // indexes 0, 1, 2 and 3. latestMiveVoCacheDidChange accepts exactly these indexes
        // and writes to the matching slot of latestRecords.
        this.latestMiveVoListeners$delegate = LazyKt.lazy(new Function0<ArrayList<LatestMiveVoChangeListenerWrapper>>() {
            @Override
            public ArrayList<LatestMiveVoChangeListenerWrapper> invoke() {
                ArrayList<LatestMiveVoChangeListenerWrapper> result = new ArrayList<>();
                IntProgression progression = MiscUtils.withStep(new IntRange(0, 3), 1);
                MainSyncController mainSyncController = MainSyncController.this;
                Iterator iterator = ((Iterable) progression).iterator();
                while (((IntProgressionIterator) iterator).hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    result.add(new LatestMiveVoChangeListenerWrapper(MainSyncController.access$getRealm(mainSyncController), index, mainSyncController));
                }
                return result;
            }
        });
        this.latestTemperatureListener$delegate = LazyKt.lazy(new Function0<LatestTemperatureRecordChangeListenerWrapper>() {
            @Override
            public LatestTemperatureRecordChangeListenerWrapper invoke() {
                return new LatestTemperatureRecordChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
        this.closestImmunizationListener$delegate = LazyKt.lazy(new Function0<ClosestImmunizationChangeListenerWrapper>() {
            @Override
            public ClosestImmunizationChangeListenerWrapper invoke() {
                return new ClosestImmunizationChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
        this.closestSolriViaListener$delegate = LazyKt.lazy(new Function0<ClosestSolriViaChangeListenerWrapper>() {
            @Override
            public ClosestSolriViaChangeListenerWrapper invoke() {
                return new ClosestSolriViaChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
        this.latestDiaryListener$delegate = LazyKt.lazy(new Function0<LatestDiaryChangeListenerWrapper>() {
            @Override
            public LatestDiaryChangeListenerWrapper invoke() {
                return new LatestDiaryChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
        this.closestDDayListener$delegate = LazyKt.lazy(new Function0<ClosestDDayChangeListenerWrapper>() {
            @Override
            public ClosestDDayChangeListenerWrapper invoke() {
                return new ClosestDDayChangeListenerWrapper(MainSyncController.access$getRealm(MainSyncController.this), MainSyncController.this);
            }
        });
    }

    /**
     * Static accessor used by the lazy initializers above. The first call opens the Realm via
     * RealmProvider, and every later call returns that same instance.
     */
    public static final Realm access$getRealm(MainSyncController $this) {
        return (Realm) $this.realm$delegate.getValue();
    }

    public final AccountRepository getFirestore() {
        return (AccountRepository) this.firestore$delegate.getValue();
    }

    /**
     * Alias of getFirestore that returns the same lazily created repository.
     */
    public final AccountRepository repository() {
        return getFirestore();
    }

    public final Account getCurrentAccount() {
        return this.account;
    }

    public final void setCurrentAccount(Account account) {
        this.account = account;
    }

    public final Realm getRealm() {
        return access$getRealm(this);
    }

    /**
     * Each getter forces its lazy delegate, so the first call from anywhere creates the wrapper.
     * Methods below that call getValue on the delegate field directly get the same object.
     */
    public final RecentPrilaRexChangeListenerWrapper getRecentPrilaRexListener() {
        return (RecentPrilaRexChangeListenerWrapper) this.recentStoryListener$delegate.getValue();
    }

    public final UnreadBabyStoriesSnapshotListenerWrapper getUnreadBabyStoriesListener() {
        return (UnreadBabyStoriesSnapshotListenerWrapper) this.unreadStoriesListener$delegate.getValue();
    }

    public final UserChangeListenerWrapper getUserChangeListener() {
        return (UserChangeListenerWrapper) this.userListener$delegate.getValue();
    }

    public final LatestTemperatureRecordChangeListenerWrapper getLatestTemperatureRecordListener() {
        return (LatestTemperatureRecordChangeListenerWrapper) this.latestTemperatureListener$delegate.getValue();
    }

    public final LatestDiaryChangeListenerWrapper getLatestDiaryListener() {
        return (LatestDiaryChangeListenerWrapper) this.latestDiaryListener$delegate.getValue();
    }

    public final AccountChangeListenerWrapper getAccountListener() {
        return (AccountChangeListenerWrapper) this.accountListener$delegate.getValue();
    }

    public final ArrayList<LatestMiveVoChangeListenerWrapper> getLatestMiveVoListeners() {
        return (ArrayList) this.latestMiveVoListeners$delegate.getValue();
    }

    public final ClosestImmunizationChangeListenerWrapper getClosestImmunizationListener() {
        return (ClosestImmunizationChangeListenerWrapper) this.closestImmunizationListener$delegate.getValue();
    }

    public final ClosestSolriViaChangeListenerWrapper getClosestSolriViaListener() {
        return (ClosestSolriViaChangeListenerWrapper) this.closestSolriViaListener$delegate.getValue();
    }

    public final ClosestDDayChangeListenerWrapper getClosestDDayListener() {
        return (ClosestDDayChangeListenerWrapper) this.closestDDayListener$delegate.getValue();
    }

    @Override
    public String getLoggerTag() {
        return Loggable.DefaultImpls.getLoggerTag(this);
    }

    /**
     * When signed in, this starts only the unread-stories and user listeners; the per-uid
     * listeners follow from userCacheDidChange once the user record is cached. When signed out,
     * the intro screen is started with a fixed flag set if the activity still exists. No listeners
     * are stopped here.
     */
    @Override // com.google.firebase.auth.FirebaseAuth.AuthStateListener
    public void onAuthStateChanged(FirebaseAuth auth2) {
        Intrinsics.checkNotNullParameter(auth2, "auth");
        if (auth2.getCurrentUser() != null) {
            ((UnreadBabyStoriesSnapshotListenerWrapper) this.unreadStoriesListener$delegate.getValue()).register();
            ((UserChangeListenerWrapper) this.userListener$delegate.getValue()).register();
            return;
        }
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            Intent intent = new Intent(activity, IntroActivity.class);
            intent.addFlags(268533760);
            activity.startActivity(intent);
        }
    }

    @Override
    public void recentPrilaRexCacheDidChange(RecentPrilaRexChangeListener listener, RealmResults<___RecentStory> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // An empty result leaves the adapter's previous stories in place rather than clearing
        // them.
        if (!results.isEmpty()) {
            WeakReference<MainActivity> weakReference = this.activityRef;
            MainActivity activity = weakReference != null ? weakReference.get() : null;
            if (activity != null) {
                // Each cached story becomes a (message, userProfile) pair in result order;
                // collectionSizeOrDefault only presizes the list, using 10 when the size is
                // unknown.
                ArrayList<Pair<String, String>> stories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
                for (___RecentStory story : results) {
                    String message = story.getMessage();
                    String userProfile = story.getUserProfile();
                    stories.add(new Pair<>(message, userProfile));
                }
                Intrinsics.checkNotNullParameter(stories, "stories");
                DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
                Objects.requireNonNull(miveVoAdapter);
                Intrinsics.checkNotNullParameter(stories, "stories");
                if (!stories.isEmpty()) {
                    miveVoAdapter.recentBabyStories = stories;
                    // Linear scan for the first dashboard item of type 0. position counts the
                    // items passed before it and falls to -1 when none matches, so no update is
                    // posted. With item types [2, 5, 0], position ends at 2.
                    Iterator<MainItem> iterator = miveVoAdapter.items.iterator();
                    int position = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (iterator.next().type == 0) {
                            break;
                        }
                        position++;
                    }
                    if (position >= 0) {
                        // This callback sends payload 3 for the type-0 item, while
                        // unreadBabyStoriesSnapshotDidListen sends 7 for the same item, so keep
                        // the two values apart when changing either.
                        TabUpdater.postItemUpdate(miveVoAdapter, position, 3, miveVoAdapter.getMainHandler());
                    }
                }
            }
        }
    }

    /**
     * Keeps the per-document unread counts in badge prefs in step with Firestore, then pushes the
     * total to the dashboard's type-0 item. Badge prefs are written even when the activity is
     * gone; only the adapter update needs it.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.prilaRex.UnreadBabyStoriesSnapshotListenerDelegate
    public void unreadBabyStoriesSnapshotDidListen(UnreadBabyStoriesSnapshotListener listener, QuerySnapshot snapshot) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        InstanceHolderC holder = InstanceHolderC.INSTANCE;
        // On the listener's first snapshot all stored badges are cleared before any change is
        // applied. Firestore reports every document of a first snapshot as added, so afterwards
        // the prefs hold exactly the current documents. The flag is then cleared, so later
        // snapshots apply only their deltas.
        if (listener.getFirst()) {
            BadgePrefsKt.clearBadges(holder);
            listener.setFirst(false);
        }
        List<DocumentChange> documentChanges = snapshot.getDocumentChanges();
        Intrinsics.checkNotNullExpressionValue(documentChanges, "snapshot.documentChanges");
        for (DocumentChange change : documentChanges) {
            Intrinsics.checkNotNullExpressionValue(change, "it");
            // Each change's document is parsed before its type is checked, removed documents
            // included, whose parsed count is then not used.
            QueryDocumentSnapshot document = change.getDocument();
            Intrinsics.checkNotNullExpressionValue(document, "document");
            UnreadPrilaRex unreadPrilaRex = FirestoreSnapshotMapper.readDocument(document, UnreadPrilaRex.class);
            String documentId = change.getDocument().getId();
            Intrinsics.checkNotNullExpressionValue(documentId, "it.document.id");
            // Firestore's DocumentChange.Type ordinals are ADDED 0, MODIFIED 1 and REMOVED 2.
            // Added and modified documents store their count under the document id, and removed
            // ones store 0 rather than dropping the key. A document added with count 3 and later
            // removed leaves its badge at 3, then at 0.
            switch (change.getType().ordinal()) {
                case 0:
                case 1:
                    BadgePrefsKt.setBadgeCount(holder, documentId, unreadPrilaRex.getCount());
                    break;
                case 2:
                    BadgePrefsKt.setBadgeCount(holder, documentId, 0);
                    break;
            }
        }
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            // Read after every change has been applied, so the adapter gets the figure for the
            // whole snapshot, not for one document.
            int totalCount = BadgePrefsKt.getTotalBadgeCount(holder);
            DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
            miveVoAdapter.unreadCount = totalCount;
            Iterator<MainItem> iterator = miveVoAdapter.items.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (iterator.next().type == 0) {
                    break;
                }
                position++;
            }
            if (position >= 0) {
                TabUpdater.postItemUpdate(miveVoAdapter, position, 7, miveVoAdapter.getMainHandler());
            }
        }
    }

    /**
     * Resolves which uid the screen shows from the cached user and its permissions. The selected
     * uid in SelectedUidPrefs is reset to the signed-in uid when it is empty or no longer granted.
     * Its stored Permission is rewritten when the selection or the permissions change. On a first
     * pass or a reset, all per-uid listeners are rebuilt for the selected uid.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.UserChangeListenerDelegate
    public void userCacheDidChange(UserChangeListener listener, RealmResults<___User> results, OrderedCollectionChangeSet changeSet) {
        // Two 0/1 flags. initial means the selection is new or was reset, which leads to a full
        // rebuild of views and listeners at the end. needUpdate means the saved Permission for the
        // selected uid must be rewritten. initial is only ever raised together with needUpdate.
        int needUpdate;
        int initial;
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // An empty cache or a missing signed-in uid returns before anything changes, this.user
        // included, so if user was null the next delivery still counts as the first.
        if (results.isEmpty()) {
            return;
        }
        String uid = this.auth.getUid();
        if (uid == null) {
            return;
        }
        if (this.user == null) {
            initial = 1;
            needUpdate = 1;
        } else {
            initial = 0;
            needUpdate = 0;
        }
        // Only the first cached user is read. If it converts to null the method returns, again
        // leaving this.user unchanged.
        ___User realmUser = (___User) CollectionsKt.firstOrNull(results);
        User newUser = realmUser != null ? realmUser.toFirestoreObject() : null;
        if (newUser == null) {
            return;
        }
        // Each permission map is converted with Permission.convertToObject, and maps that yield
        // null are dropped. The rest are sorted with PermissionTimestampComparator before being
        // handed to the activity and to the checks below.
        Iterable<HashMap<String, Object>> permissionMaps = newUser.getPermissions().values();
        Intrinsics.checkNotNullExpressionValue(permissionMaps, "user.permissions.values");
        Collection converted = new ArrayList();
        for (HashMap map : permissionMaps) {
            Permission.Companion companion = Permission.Companion;
            Intrinsics.checkNotNullExpressionValue(map, "it");
            Permission convertToObject = companion.convertToObject(map);
            if (convertToObject != null) {
                converted.add(convertToObject);
            }
        }
        List permissions = CollectionsKt.sortedWith(converted, new PermissionTimestampComparator<>());
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        // The activity gets the sorted list and redraws its profile header on every delivery that
        // reaches this point, whether or not anything else changed.
        if (activity != null) {
            Intrinsics.checkNotNullParameter(permissions, "value");
            activity.permissions = permissions;
            activity.updateProfileHeader();
        }
        SelectedUidHolder holder = SelectedUidHolder.INSTANCE;
        // An empty saved uid is replaced with the signed-in uid and a null Permission. On a later
        // pass this alone does not raise initial, so no rebuild follows from it.
        if (SelectedUidPrefs.getUid(holder).length() == 0) {
            SelectedUidPrefs.savePermissions(holder, uid, null);
        } else {
            String savedUid = SelectedUidPrefs.getUid(holder);
            // Example: signed in as "A" with saved uid "B". If some permission's owner is "B", the
            // selection stays. If the last such permission was removed, the prefs switch back to
            // "A" with a null Permission and both flags are raised, so the listeners are rebuilt
            // for "A". A saved uid equal to the signed-in uid is never checked against
            // permissions.
            if (!Intrinsics.areEqual(savedUid, uid)) {
                // The saved uid is dropped when no permission grants access to it any more
                boolean noAccess = true;
                for (Object permission : permissions) {
                    if (Intrinsics.areEqual(((Permission) permission).getOwner(), savedUid)) {
                        noAccess = false;
                        break;
                    }
                }
                if (noAccess) {
                    SelectedUidPrefs.savePermissions(holder, uid, null);
                    initial = 1;
                    needUpdate = 1;
                }
            }
        }
        User previousUser = this.user;
        // A later delivery whose permissions differ from the previous user's by comparePermissions
        // also forces the Permission rewrite, even when the selected uid is unchanged.
        if (previousUser != null && !previousUser.comparePermissions(newUser)) {
            needUpdate = 1;
        }
        // Stored before the rewrite below, so the next delivery compares against this user whether
        // or not an activity exists.
        this.user = newUser;
        if (needUpdate != 0) {
            // Read again here because the block above may have reset the saved uid to the
            // signed-in one.
            String fetchedUid = SelectedUidPrefs.getUid(holder);
            // When viewing another owner's data, the first sorted permission whose owner is that
            // uid is saved with it, and nothing is saved if none matches. PermissionUpdateEvent is
            // posted only on a non-initial pass, because an initial pass rebuilds everything in
            // the branch below instead. When viewing the signed-in user's own data, a null
            // Permission is saved.
            if (!Intrinsics.areEqual(uid, fetchedUid)) {
                Object found = null;
                Iterator iterator = permissions.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (Intrinsics.areEqual(((Permission) candidate).getOwner(), fetchedUid)) {
                        found = candidate;
                        break;
                    }
                }
                Permission selectedPermissions = (Permission) found;
                if (selectedPermissions != null) {
                    SelectedUidPrefs.savePermissions(holder, fetchedUid, selectedPermissions);
                    if (initial == 0) {
                        EventBus.getDefault().post(new PermissionUpdateEvent(selectedPermissions));
                    }
                }
            } else {
                SelectedUidPrefs.savePermissions(holder, fetchedUid, null);
            }
        }
        // On the listener's first delivery no UidUpdateEvent is posted and only its flag is
        // cleared. Later initial passes, such as a reset to the signed-in uid, post the event with
        // the selected uid.
        if (initial != 0) {
            String fetchedUid2 = SelectedUidPrefs.getUid(holder);
            if (listener.getFirst()) {
                listener.setFirst(false);
            } else {
                EventBus.getDefault().post(new UidUpdateEvent(fetchedUid2));
            }
            // The old uid's listeners are stopped before setupViews rebuilds the views, and
            // registerListeners then restarts them for fetchedUid2. That value was read back from
            // the prefs at the start of this block and may differ from the signed-in uid.
            unregisterListeners();
            WeakReference<MainActivity> weakReference2 = this.activityRef;
            MainActivity activity2 = weakReference2 != null ? weakReference2.get() : null;
            if (activity2 != null) {
                activity2.setupViews();
            }
            registerListeners(fetchedUid2);
        }
    }

    /**
     * Replaces the shared settings with the converted cache contents and passes the new list to
     * the activity. It also hides the loading overlay if accounts have already been delivered.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerDelegate
    public void miveVoSettingCacheDidChange(MiveVoSettingChangeListener listener, RealmResults<___MiveVoSetting> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        // An empty result returns early, so miveVoSettings keeps its last non-empty contents; once
        // filled, this method never empties it.
        if (results.isEmpty()) {
            return;
        }
        ArrayList<MiveVoSetting> settings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        Iterator<___MiveVoSetting> iterator = results.iterator();
        while (iterator.hasNext()) {
            settings.add(iterator.next().toFirestoreObject());
        }
        this.miveVoSettings.clear();
        this.miveVoSettings.addAll(settings);
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            activity.updateMiveVoSettings(settings);
        }
        // getFirst here is a nullable Boolean compared with FALSE, so the overlay hides only after
        // accountCacheDidChange has handled its first delivery; a null or true flag keeps it
        // showing. Together with the matching check there, whichever of the two deliveries comes
        // second hides it.
        if (Intrinsics.areEqual(getAccountListener().getFirst(), Boolean.FALSE)) {
            WeakReference<MainActivity> weakReference2 = this.activityRef;
            MainActivity activity2 = weakReference2 != null ? weakReference2.get() : null;
            if (activity2 != null) {
                activity2.getBinding().loadingOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors the account cache into the account pager and the dashboard. The first delivery
     * rebuilds both lists from the full results and restores the saved pager position. Every later
     * delivery applies the change set's deletions, insertions and changes by index to both lists.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate
    public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        if (listener.getFirst()) {
            listener.setFirst(false);
            ArrayList<Account> accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
            Iterator<___Account> iterator = results.iterator();
            // Every cached account is converted up front; the change set is not consulted on this
            // pass.
            while (iterator.hasNext()) {
                accounts.add(iterator.next().toFirestoreObject());
            }
            WeakReference<MainActivity> weakReference = this.activityRef;
            MainActivity activity = weakReference != null ? weakReference.get() : null;
            if (activity != null) {
                ArrayList<Account> accountList = new ArrayList<>(accounts);
                // Restores the saved pager position when it is a valid index; otherwise the first
                // account is chosen, or none. With two accounts and a saved position of 3, account
                // 0 is selected and position becomes 0. With no accounts the selection is null and
                // position is -1.
                int selectedPosition = MainPrefs.getPreferences().getInt("MAIN_ACTIVITY_ACCOUNT_VIEW_PAGER_POSITION", 0);
                if (CollectionsKt.getIndices(accountList).contains(selectedPosition)) {
                    activity.setSelectedAccount(accountList.get(selectedPosition));
                } else if (!accountList.isEmpty()) {
                    activity.setSelectedAccount(accountList.get(0));
                    selectedPosition = 0;
                } else {
                    activity.setSelectedAccount(null);
                    selectedPosition = -1;
                }
                // accountAdapter is a late-initialized activity property. If it is still unset
                // when account data arrives, this throws instead of skipping the update, so the
                // activity must create it before this listener delivers. The same check is
                // repeated before each later use.
                BabyListAdapter accountAdapter = activity.accountAdapter;
                if (accountAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }
                // The pager adapter and the dashboard each receive their own copy of the list. The
                // in-place removes, adds and sets further down must therefore be made to each list
                // separately.
                accountAdapter.accounts = new ArrayList<>(accountList);
                accountAdapter.refresh();
                PageIndicatorView pageIndicatorView = activity.getBinding().pageIndicator;
                BabyListAdapter accountAdapter2 = activity.accountAdapter;
                if (accountAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }
                pageIndicatorView.setCount(accountAdapter2.getItemCount());
                // The indicator is moved only when at least one account exists.
                if (selectedPosition >= 0) {
                    activity.getBinding().pageIndicator.setSelected(selectedPosition);
                }
                activity.getBinding().pager.setCurrentItem(selectedPosition, false);
                DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
                ArrayList<Account> dashboardAccounts = new ArrayList<>(accountList);
                Objects.requireNonNull(miveVoAdapter);
                miveVoAdapter.accounts = dashboardAccounts;
                miveVoAdapter.updateAll();
            }
            // The mirror of the check in miveVoSettingCacheDidChange: the progress view
            // hides only once settings have also arrived.
            if (!this.miveVoSettings.isEmpty()) {
                WeakReference<MainActivity> weakReference2 = this.activityRef;
                MainActivity activity2 = weakReference2 != null ? weakReference2.get() : null;
                if (activity2 != null) {
                    activity2.getBinding().loadingOverlay.setVisibility(View.GONE);
                }
            }
            return;
        }
        // The deletion indexes refer to the list before any removal, so they are removed from the
        // highest down and earlier removals do not shift later ones. Indexes that fall outside the
        // list are skipped, not failed.
        int[] deletions = changeSet.getDeletions();
        Intrinsics.checkNotNullExpressionValue(deletions, "changeSet.deletions");
        Iterator<Integer> deletionIterator = ArraysKt.reversed(deletions).iterator();
        while (deletionIterator.hasNext()) {
            int index = deletionIterator.next().intValue();
            WeakReference<MainActivity> weakReference3 = this.activityRef;
            MainActivity activity3 = weakReference3 != null ? weakReference3.get() : null;
            if (activity3 != null) {
                BabyListAdapter accountAdapter = activity3.accountAdapter;
                if (accountAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }
                // The same index is used for results, the pager list and the dashboard list, so
                // both adapter lists must keep the cache's order. Each list is changed only when
                // the index is in range for it.
                if (CollectionsKt.getIndices(accountAdapter.accounts).contains(index)) {
                    accountAdapter.accounts.remove(index);
                    accountAdapter.refresh();
                }
                BabyListAdapter accountAdapter2 = activity3.accountAdapter;
                if (accountAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }
                // Once the last account is gone, the selection is cleared and the indicator count
                // shrinks; otherwise the nearest remaining account is selected.
                if (accountAdapter2.accounts.isEmpty()) {
                    activity3.setSelectedAccount(null);
                    PageIndicatorView pageIndicatorView = activity3.getBinding().pageIndicator;
                    BabyListAdapter accountAdapter3 = activity3.accountAdapter;
                    if (accountAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                        throw null;
                    }
                    pageIndicatorView.setCount(accountAdapter3.getItemCount());
                } else {
                    BabyListAdapter accountAdapter3 = activity3.accountAdapter;
                    if (accountAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                        throw null;
                    }
                    // Select the remaining position closest to the deleted one
                    IntIterator indexIterator = CollectionsKt.getIndices(accountAdapter3.accounts).iterator();
                    IntProgressionIterator progressionIterator = (IntProgressionIterator) indexIterator;
                    Object closest;
                    if (!progressionIterator.hasNext()) {
                        closest = null;
                    } else {
                        closest = indexIterator.next();
                        if (progressionIterator.hasNext()) {
                            int minDistance = Math.abs(((Number) closest).intValue() - index);
                            do {
                                Object candidate = indexIterator.next();
                                int distance = Math.abs(((Number) candidate).intValue() - index);
                                // Only a strictly smaller distance replaces the current best, so
                                // on a tie the lower index wins. Deleting index 3 from four
                                // accounts leaves indices 0 to 2 with distances 3, 2 and 1, so
                                // index 2 is chosen. Deleting index 1 gives distances 1, 0 and 1,
                                // so index 1 is chosen.
                                if (minDistance > distance) {
                                    closest = candidate;
                                    minDistance = distance;
                                }
                            } while (progressionIterator.hasNext());
                        }
                    }
                    Integer closestIndex = (Integer) closest;
                    int selectedIndex;
                    if (closestIndex != null) {
                        selectedIndex = closestIndex;
                    } else {
                        selectedIndex = 0;
                    }
                    BabyListAdapter accountAdapter4 = activity3.accountAdapter;
                    if (accountAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                        throw null;
                    }
                    activity3.setSelectedAccount(accountAdapter4.accounts.get(selectedIndex));
                    PageIndicatorView pageIndicatorView = activity3.getBinding().pageIndicator;
                    BabyListAdapter accountAdapter5 = activity3.accountAdapter;
                    if (accountAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                        throw null;
                    }
                    pageIndicatorView.setCount(accountAdapter5.getItemCount());
                    activity3.getBinding().pager.setCurrentItem(selectedIndex, true);
                }
                DashboardAdapter miveVoAdapter = activity3.getMiveVoAdapter();
                if (CollectionsKt.getIndices(miveVoAdapter.accounts).contains(index)) {
                    miveVoAdapter.accounts.remove(index);
                }
                miveVoAdapter.updateAll();
            }
        }
        // Handled after the deletions, so the removed entries are already gone when these indexes,
        // which refer to the updated results, are applied to both lists. Each inserted account
        // becomes the selection and the pager scrolls to it, so with several insertions the last
        // one processed ends up selected. For example, [A, B] with C inserted at 1 becomes [A, C,
        // B] and the pager moves to page 1.
        int[] insertions = changeSet.getInsertions();
        Intrinsics.checkNotNullExpressionValue(insertions, "changeSet.insertions");
        for (int index : insertions) {
            WeakReference<MainActivity> weakReference4 = this.activityRef;
            MainActivity activity4 = weakReference4 != null ? weakReference4.get() : null;
            if (activity4 != null) {
                // The checkNotNull throws if the results slot is null instead of inserting a null
                // account.
                ___Account realmAccount = results.get(index);
                Intrinsics.checkNotNull(realmAccount);
                Account account = realmAccount.toFirestoreObject();
                Intrinsics.checkNotNullParameter(account, "account");
                activity4.setSelectedAccount(account);
                BabyListAdapter accountAdapter = activity4.accountAdapter;
                if (accountAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }
                accountAdapter.accounts.add(index, account);
                accountAdapter.refresh();
                PageIndicatorView pageIndicatorView = activity4.getBinding().pageIndicator;
                BabyListAdapter accountAdapter2 = activity4.accountAdapter;
                if (accountAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }
                pageIndicatorView.setCount(accountAdapter2.getItemCount());
                activity4.getBinding().pager.setCurrentItem(index, true);
                DashboardAdapter miveVoAdapter = activity4.getMiveVoAdapter();
                Objects.requireNonNull(miveVoAdapter);
                miveVoAdapter.accounts.add(index, account);
            }
        }
        int[] changes = changeSet.getChanges();
        Intrinsics.checkNotNullExpressionValue(changes, "changeSet.changes");
        // Each changed entry is replaced at the same index in both lists. The activity's selected
        // account is swapped for the fresh copy only when both its uid and its index match, so an
        // edit refreshes the selection without moving it to another account.
        for (int index2 : changes) {
            WeakReference<MainActivity> weakReference5 = this.activityRef;
            MainActivity activity5 = weakReference5 != null ? weakReference5.get() : null;
            if (activity5 != null) {
                ___Account realmAccount2 = results.get(index2);
                Intrinsics.checkNotNull(realmAccount2);
                Account account2 = realmAccount2.toFirestoreObject();
                Intrinsics.checkNotNullParameter(account2, "account");
                Account selectedAccount = activity5.selectedAccount;
                if (Intrinsics.areEqual(selectedAccount != null ? selectedAccount.getUid() : null, account2.getUid())) {
                    Account selectedAccount2 = activity5.selectedAccount;
                    if (selectedAccount2 != null && selectedAccount2.getIndex() == account2.getIndex()) {
                        activity5.setSelectedAccount(account2);
                    }
                }
                BabyListAdapter accountAdapter = activity5.accountAdapter;
                if (accountAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountAdapter");
                    throw null;
                }
                accountAdapter.accounts.set(index2, account2);
                accountAdapter.refresh();
                DashboardAdapter miveVoAdapter = activity5.getMiveVoAdapter();
                Objects.requireNonNull(miveVoAdapter);
                miveVoAdapter.accounts.set(index2, account2);
                miveVoAdapter.updateAll();
            }
        }
    }

    /**
     * Takes the live set of ongoing records from Firestore. The full document list replaces the
     * timer's records, then each document change is replayed on the dashboard's ongoingRecords by
     * index.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerDelegate
    public void ongoingMiveVoSnapshotDidListen(OngoingMiveVoSnapshotListener listener, QuerySnapshot snapshot) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        List<DocumentSnapshot> documents = snapshot.getDocuments();
        ArrayList<MiveVo> ongoingRecords = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            Intrinsics.checkNotNullExpressionValue(document, "it");
            // Documents that FirestoreObjectMapper maps to null are left out of the timer's list.
            // The per-change parsing below uses FirestoreSnapshotMapper instead and keeps whatever
            // it returns.
            MiveVo readDocument = FirestoreObjectMapper.readDocument(document, MiveVo.class);
            if (readDocument != null) {
                ongoingRecords.add(readDocument);
            }
        }
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            // The timer is stopped before its records are swapped and restarted only if it was
            // running. A stopped timer stays stopped, and a running one continues over the new
            // list.
            AutoSaveController timer = activity.getMiveVoTimer();
            Objects.requireNonNull(timer);
            boolean running = timer.started;
            timer.stop();
            timer.records = ongoingRecords;
            if (running) {
                timer.start();
            }
        }
        // These use the same Firestore ordinals as the unread-story handler: 0 added, 1 modified,
        // 2 removed. Indexes from getNewIndex and getOldIndex are used directly, so ongoingRecords
        // must stay in the query's order; only removals are range-checked.
        List<DocumentChange> documentChanges = snapshot.getDocumentChanges();
        Intrinsics.checkNotNullExpressionValue(documentChanges, "snapshot.documentChanges");
        for (DocumentChange change : documentChanges) {
            int ordinal = change.getType().ordinal();
            if (ordinal == 0) {
                QueryDocumentSnapshot document = change.getDocument();
                Intrinsics.checkNotNullExpressionValue(document, "it.document");
                MiveVo miveVo = FirestoreSnapshotMapper.readDocument(document, MiveVo.class);
                WeakReference<MainActivity> weakReference2 = this.activityRef;
                MainActivity activity2 = weakReference2 != null ? weakReference2.get() : null;
                if (activity2 != null) {
                    int newIndex = change.getNewIndex();
                    Intrinsics.checkNotNullParameter(miveVo, "record");
                    DashboardAdapter miveVoAdapter = activity2.getMiveVoAdapter();
                    Objects.requireNonNull(miveVoAdapter);
                    miveVoAdapter.ongoingRecords.add(newIndex, miveVo);
                    miveVoAdapter.updateAll();
                }
            } else if (ordinal == 1) {
                QueryDocumentSnapshot document = change.getDocument();
                Intrinsics.checkNotNullExpressionValue(document, "it.document");
                MiveVo fenreRia = FirestoreSnapshotMapper.readDocument(document, MiveVo.class);
                WeakReference<MainActivity> weakReference3 = this.activityRef;
                MainActivity activity3 = weakReference3 != null ? weakReference3.get() : null;
                if (activity3 != null) {
                    int oldIndex = change.getOldIndex();
                    int newIndex = change.getNewIndex();
                    Intrinsics.checkNotNullParameter(fenreRia, "record");
                    DashboardAdapter miveVoAdapter = activity3.getMiveVoAdapter();
                    Objects.requireNonNull(miveVoAdapter);
                    if (oldIndex == newIndex) {
                        miveVoAdapter.ongoingRecords.set(newIndex, fenreRia);
                    } else {
                        // A moved record is removed at its old index and inserted at its new one.
                        // With [a, b, c] and a modified from old index 0 to new index 2, the
                        // removal gives [b, c] and the insertion at 2 gives [b, c, a'].
                        miveVoAdapter.ongoingRecords.remove(oldIndex);
                        miveVoAdapter.ongoingRecords.add(newIndex, fenreRia);
                    }
                    miveVoAdapter.updateAll();
                }
            } else if (ordinal == 2) {
                WeakReference<MainActivity> weakReference4 = this.activityRef;
                MainActivity activity4 = weakReference4 != null ? weakReference4.get() : null;
                if (activity4 != null) {
                    int oldIndex = change.getOldIndex();
                    DashboardAdapter miveVoAdapter = activity4.getMiveVoAdapter();
                    if (CollectionsKt.getIndices(miveVoAdapter.ongoingRecords).contains(oldIndex)) {
                        miveVoAdapter.ongoingRecords.remove(oldIndex);
                    }
                    miveVoAdapter.updateAll();
                }
            }
        }
    }

    /**
     * Serves the four latest-record listeners, each tied to one slot by its index. The slot in
     * latestRecords gets the first cached record, or null when the cache is empty, so a cleared
     * cache also clears the slot. The matching progressVisibility entry is updated before a full
     * refresh.
     */
    @Override
    public void latestMiveVoCacheDidChange(LatestMiveVoChangeListener listener, RealmResults<___LatestMiveVo> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        int index = listener.getIndex();
        boolean z = false;
        // Indexes outside 0 to 3 are ignored, so no write lands outside those four slots. For
        // example, index 2 writes progressVisibility[2] and latestRecords[2].
        if (0 <= index && index < 4) {
            z = true;
        }
        if (z) {
            ___LatestMiveVo realmLatestMiveVo = (___LatestMiveVo) CollectionsKt.firstOrNull(results);
            MiveVo latestRecord = realmLatestMiveVo != null ? realmLatestMiveVo.toFirestoreObject() : null;
            WeakReference<MainActivity> weakReference = this.activityRef;
            MainActivity activity = weakReference != null ? weakReference.get() : null;
            if (activity != null) {
                DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
                miveVoAdapter.progressVisibility[index] = 8;
                miveVoAdapter.latestRecords[index] = latestRecord;
                miveVoAdapter.updateAll();
            }
        }
    }

    /**
     * Only the first cached temperature record is used, and an empty cache stores null, so the
     * card is cleared rather than left stale. The update goes to the first item of type 3 with
     * payload 0, and nothing is posted when no such item exists.
     */
    @Override
    public void latestTemperatureRecordCacheDidChange(LatestTemperatureRecordChangeListener listener, RealmResults<___LatestTemperatureRecord> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        ___LatestTemperatureRecord realmLatestTemperatureRecord = (___LatestTemperatureRecord) CollectionsKt.firstOrNull(results);
        TemperatureRecord record = realmLatestTemperatureRecord != null ? realmLatestTemperatureRecord.toFirestoreObject() : null;
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
            miveVoAdapter.temperatureVisibility = 8;
            miveVoAdapter.latestTemperature = record;
            Iterator<MainItem> iterator = miveVoAdapter.items.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (iterator.next().type == 3) {
                    break;
                }
                position++;
            }
            if (position >= 0) {
                TabUpdater.postItemUpdate(miveVoAdapter, position, 0, miveVoAdapter.getMainHandler());
            }
        }
    }

    /**
     * Stores the SolriVia delivered for immunizations and posts payload 4 to the first type-4
     * item, using the same scan-then-post steps as the other single-card callbacks.
     */
    @Override
    public void closestImmunizationCacheDidChange(ClosestImmunizationChangeListener listener, SolriVia immunizationCheckup) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
            miveVoAdapter.immunizationVisibility = 8;
            miveVoAdapter.immunizationCheckup = immunizationCheckup;
            Iterator<MainItem> iterator = miveVoAdapter.items.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (iterator.next().type == 4) {
                    break;
                }
                position++;
            }
            if (position >= 0) {
                TabUpdater.postItemUpdate(miveVoAdapter, position, 4, miveVoAdapter.getMainHandler());
            }
        }
    }

    /**
     * Follows the same pattern as the immunization callback but posts to the first type-5 item
     * with payload 6. Both callbacks take a SolriVia, so which adapter field receives the value
     * depends only on which listener fires.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.solriVia.ClosestSolriViaChangeListenerDelegate
    public void closestSolriViaCacheDidChange(ClosestSolriViaChangeListener listener, SolriVia solriVia) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
            miveVoAdapter.solriViaVisibility = 8;
            miveVoAdapter.solriVia = solriVia;
            Iterator<MainItem> iterator = miveVoAdapter.items.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (iterator.next().type == 5) {
                    break;
                }
                position++;
            }
            if (position >= 0) {
                TabUpdater.postItemUpdate(miveVoAdapter, position, 6, miveVoAdapter.getMainHandler());
            }
        }
    }

    /**
     * Stores the first cached diary, or null for an empty cache, and posts payload 5 to the first
     * type-6 item.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.diary.LatestDiaryChangeListenerDelegate
    public void latestDiaryCacheDidChange(LatestDiaryChangeListener listener, RealmResults<___LatestDiary> results, OrderedCollectionChangeSet changeSet) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(changeSet, "changeSet");
        ___LatestDiary realmLatestDiary = (___LatestDiary) CollectionsKt.firstOrNull(results);
        Diary diary = realmLatestDiary != null ? realmLatestDiary.toFirestoreObject() : null;
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
            miveVoAdapter.diaryVisibility = 8;
            miveVoAdapter.diary = diary;
            Iterator<MainItem> iterator = miveVoAdapter.items.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (iterator.next().type == 6) {
                    break;
                }
                position++;
            }
            if (position >= 0) {
                TabUpdater.postItemUpdate(miveVoAdapter, position, 5, miveVoAdapter.getMainHandler());
            }
        }
    }

    /**
     * Stores data as the adapter's dDay and posts payload 2 to the first type-7 item. The item
     * type and payload pairs differ from callback to callback, so check both sides when editing
     * either.
     */
    @Override // com.briberix.www.parentingdiary.data.listeners.dday.ClosestDDayChangeListenerDelegate
    public void closestDDayCacheDidChange(ClosestDDayChangeListener listener, DDay data) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        WeakReference<MainActivity> weakReference = this.activityRef;
        MainActivity activity = weakReference != null ? weakReference.get() : null;
        if (activity != null) {
            DashboardAdapter miveVoAdapter = activity.getMiveVoAdapter();
            miveVoAdapter.dDayVisibility = 8;
            miveVoAdapter.dDay = data;
            Iterator<MainItem> iterator = miveVoAdapter.items.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (iterator.next().type == 7) {
                    break;
                }
                position++;
            }
            if (position >= 0) {
                TabUpdater.postItemUpdate(miveVoAdapter, position, 2, miveVoAdapter.getMainHandler());
            }
        }
    }

    /**
     * Re-targets the three closest-item listeners to the given account. All three are stopped
     * before any is started, so switching accounts leaves only the new account's registrations.
     * Nothing here writes the account field.
     */
    public final void registerAccountListeners(Account account2) {
        getClosestImmunizationListener().unregister();
        getClosestSolriViaListener().unregister();
        getClosestDDayListener().unregister();
        getClosestImmunizationListener().register(account2);
        getClosestSolriViaListener().register(account2);
        getClosestDDayListener().register(account2);
    }

    /**
     * Starts the uid-scoped listeners for settings, accounts and ongoing records. The last of
     * these also fires on metadata-only snapshot changes because of MetadataChanges.INCLUDE. The
     * account-scoped listeners are not started by this method.
     */
    public final void registerListeners(String uid) {
        ((MiveVoSettingChangeListenerWrapper) this.miveVoSettingListener$delegate.getValue()).register(uid);
        getAccountListener().register(uid);
        ((OngoingMiveVoSnapshotListenerWrapper) this.ongoingMiveVoListener$delegate.getValue()).register(uid, MetadataChanges.INCLUDE);
        // The uid passed in may be another owner's rather than the signed-in one, since
        // userCacheDidChange passes the selected uid from the prefs.
        LocalNotifications.INSTANCE.updateNotificationsForUid(CollectionsKt.listOf(new NotificationType[]{NotificationType.birthday, NotificationType.immunization, NotificationType.solriVia}), uid);
        // Calls the generateEntryDatesV2 callable function by name, with a map holding the uid as
        // its data.
        FirebaseFunctions.getInstance().getHttpsCallable("generateEntryDatesV2").call(MapsKt.mapOf(new Pair<>("uid", uid)));
    }

    /**
     * Stops the listeners tied to a selected account or record type: the four latest-record
     * listeners, the temperature and diary listeners, and the three closest-item ones. The
     * uid-scoped listeners keep running.
     */
    public final void unregisterPartialListeners() {
        Iterator<LatestMiveVoChangeListenerWrapper> it = getLatestMiveVoListeners().iterator();
        while (it.hasNext()) {
            it.next().unregister();
        }
        ((LatestTemperatureRecordChangeListenerWrapper) this.latestTemperatureListener$delegate.getValue()).unregister();
        ((LatestDiaryChangeListenerWrapper) this.latestDiaryListener$delegate.getValue()).unregister();
        getClosestImmunizationListener().unregister();
        getClosestSolriViaListener().unregister();
        getClosestDDayListener().unregister();
    }

    /**
     * The unread-stories, recent-story and user listeners are not stopped here. User changes
     * therefore keep arriving, and userCacheDidChange can restart the rest.
     */
    public final void unregisterListeners() {
        unregisterPartialListeners();
        ((MiveVoSettingChangeListenerWrapper) this.miveVoSettingListener$delegate.getValue()).unregister();
        getAccountListener().unregister();
        ((OngoingMiveVoSnapshotListenerWrapper) this.ongoingMiveVoListener$delegate.getValue()).unregister();
    }

    /**
     * Deletes the record through the repository's image store and hands the task's completion to
     * TaskCompletionLogger.instance. Nothing waits on the task, so the call returns before the
     * delete finishes.
     */
    public final void cancelMiveVo(MiveVo record) {
        Intrinsics.checkNotNullParameter(record, "record");
        getFirestore().getImageStore().deleteRecord(record).addOnCompleteListener(TaskCompletionLogger.instance);
    }

    /**
     * Reacts only to the "MAIN_LATEST_RECORD_TYPES" key, and only after settings have arrived;
     * other keys, and calls made before that, are ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MainPrefsKeys keys = MainPrefsKeys.INSTANCE;
        MainPrefs.getLatestRecordTypesKey(keys);
        if (Intrinsics.areEqual(key, "MAIN_LATEST_RECORD_TYPES") && !this.miveVoSettings.isEmpty()) {
            Iterable recordTypes = MainPrefs.getLatestRecordTypes(keys);
            WeakReference<MainActivity> weakReference = this.activityRef;
            MainActivity activity = weakReference != null ? weakReference.get() : null;
            if (activity != null) {
                // Settings are re-sent to the activity before the account check, so the activity
                // refreshes even when no account is set and the re-registration below is skipped.
                activity.updateMiveVoSettings(this.miveVoSettings);
            }
            Account account2 = this.account;
            if (account2 == null) {
                return;
            }
            // Record type i re-targets latest-record listener i, which is unregistered before
            // being registered for the current account with that type. Types [5, 2] re-register
            // listeners 0 and 1 and leave 2 and 3 as they were. The stored list must hold at most
            // four types, since only four listeners exist for get to return.
            int index = 0;
            for (Object item : recordTypes) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int type = ((Number) item).intValue();
                getLatestMiveVoListeners().get(index).unregister();
                getLatestMiveVoListeners().get(index).register(account2, type);
                index = nextIndex;
            }
        }
    }
}

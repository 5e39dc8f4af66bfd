/*
 * Connects three data sources to a weakly held MiveVoActivity: cached accounts and settings from a
 * local Realm, and a Firestore listener for ongoing records. startListening registers all three
 * listeners for one uid. Each callback converts its results to Firestore model objects and hands
 * them to the activity or its view model. For settings and records, the callback also restarts the
 * activity's AutoSaveController with the new list when it was started. Callbacks have no visible
 * effect until miveVoActivityRef points at a live activity. The Realm and the listener wrappers
 * are created lazily on first use.
 */
package app.mivevo.autocomplete;

import app.extensions.FirestoreObjectMapper;

import kotlin.collections.CollectionsKt;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.cache.___Account;
import com.briberix.www.parentingdiary.data.cache.___MiveVoSetting;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListener;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.MiveVoSettingChangeListenerWrapper;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.miveVo.MiveVoActivity;

import kotlin.jvm.functions.Function0;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.OrderedCollectionChangeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MiveVoDataObserver implements
		MiveVoSettingChangeListenerDelegate, AccountChangeListenerDelegate,
		OngoingMiveVoSnapshotListenerDelegate {

	public final Lazy repository$delegate = LazyKt.lazy(SharedRepositoryProvider.instance);
	/**
	 * Realm opened on first access and shared by the setting and account listener wrappers.
	 */
	public final Lazy realm$delegate = LazyKt.lazy(UserProvider.instance);
	public final Lazy snapshotListener$delegate;
	public final Lazy accountListener$delegate;
	public final Lazy settingChangeListener$delegate;
	/**
	 * Null or cleared means callbacks drop their updates. Records are still parsed but not
	 * delivered.
	 */
	public WeakReference<MiveVoActivity> miveVoActivityRef;

	public MiveVoDataObserver() {
		this.settingChangeListener$delegate = LazyKt.lazy(new SettingListenerFactory());
		this.accountListener$delegate = LazyKt.lazy(new AccountListenerFactory());
		this.snapshotListener$delegate = LazyKt.lazy(new SnapshotListenerFactory());
	}

	public final MiveVoSettingChangeListenerWrapper getSettingChangeListener() {
		Lazy delegate = this.settingChangeListener$delegate;
		return (MiveVoSettingChangeListenerWrapper) delegate.getValue();
	}

	/**
	 * The setting listener's registration state decides for all three listeners. A repeat call
	 * with the registered uid does nothing, while a new uid re-registers all three.
	 */
	public final void startListening(String uid) {
		if (!this.getSettingChangeListener()
				.isRegistered() || !Objects.equals(this.getSettingChangeListener().getUid(), uid)) {
			this.getSettingChangeListener().register(uid);
			((AccountChangeListenerWrapper) this.accountListener$delegate.getValue()).register(uid);
			((OngoingMiveVoSnapshotListenerWrapper) this.snapshotListener$delegate.getValue()).register(uid,
					MetadataChanges.INCLUDE);
		}
	}

	/**
	 * Also runs for an empty result, which gives the activity an empty account list.
	 */
	@Override
	public void accountCacheDidChange(AccountChangeListener listener, RealmResults<___Account> results,
									  OrderedCollectionChangeSet changeSet) {
		WeakReference<MiveVoActivity> activityRef = this.miveVoActivityRef;
		final MiveVoActivity activity = (activityRef != null) ? activityRef.get() : null;
		if (activity != null) {
			// For a Collection, this initial capacity is its size; 10 applies only to other
			// iterables.
			Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
			Iterator<___Account> iterator = results.iterator();
			while (iterator.hasNext()) {
				collection.add(iterator.next().toFirestoreObject());
			}
			activity.setAccounts(new ArrayList(collection));
		}
	}

	@Override
	public void miveVoSettingCacheDidChange(MiveVoSettingChangeListener listener,
			RealmResults<___MiveVoSetting> results,
			OrderedCollectionChangeSet changeSet) {
		// Empty settings are ignored entirely: the activity keeps its previous settings and
		// auto-save is not restarted.
		if (!results.isEmpty()) {
			WeakReference<MiveVoActivity> activityRef = this.miveVoActivityRef;
			if (activityRef != null) {
				MiveVoActivity activity = activityRef.get();
				if (activity != null) {
					ArrayList<MiveVoSetting> settings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
					Iterator<___MiveVoSetting> iterator = results.iterator();
					while (iterator.hasNext()) {
						settings.add(iterator.next().toFirestoreObject());
					}
					activity.getMiveVoViewModel().settings.setValue(settings);
					// Restart auto-saving with the new settings if it was running.
					AutoSaveController controller = activity.getRecordController();
					// Read before reset, because reset clears started.
					boolean wasStarted = controller.started;
					controller.reset();
					// Assigned after reset, so the next start2 builds its session from this list
					// rather than the old one.
					controller.settings = settings;
					if (wasStarted) {
						controller.start2();
					}
				}
			}
		}
	}

	@Override
	public void ongoingMiveVoSnapshotDidListen(OngoingMiveVoSnapshotListener listener,
			QuerySnapshot snapshot) {
		// Documents that readDocument turns into null are skipped rather than failing the update.
		Iterable snapshotIterable = snapshot.getDocuments();
		ArrayList<MiveVo> records = new ArrayList<>();
		for (DocumentSnapshot document : (Iterable<DocumentSnapshot>) snapshotIterable) {
			MiveVo record = FirestoreObjectMapper.readDocument(document, MiveVo.class);
			if (record != null) {
				records.add(record);
			}
		}
		WeakReference<MiveVoActivity> activityRef = this.miveVoActivityRef;
		if (activityRef != null) {
			MiveVoActivity activity = activityRef.get();
			if (activity != null) {
				activity.getMiveVoViewModel().records.setValue(records);
				// Restart auto-saving with the new records if it was running.
				AutoSaveController controller = activity.getRecordController();
				// Captured before reset clears it; otherwise a running controller would not be
				// restarted.
				boolean wasStarted = controller.started;
				controller.reset();
				// Assigning after reset means the next start2 session captures the new records.
				controller.records = records;
				if (wasStarted) {
					controller.start2();
				}
			}
		}
	}

	/**
	 * Each factory is a Function0 for LazyKt.lazy. On first getValue it builds its wrapper with
	 * this observer as the delegate.
	 */
	private final class SettingListenerFactory extends Lambda implements Function0 {

		SettingListenerFactory() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new MiveVoSettingChangeListenerWrapper(
					(Realm) MiveVoDataObserver.this.realm$delegate.getValue(), false, MiveVoDataObserver.this);
		}
	}

	private final class AccountListenerFactory extends Lambda implements Function0 {

		AccountListenerFactory() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new AccountChangeListenerWrapper(
					(Realm) MiveVoDataObserver.this.realm$delegate.getValue(), MiveVoDataObserver.this);
		}
	}

	private final class SnapshotListenerFactory extends Lambda implements Function0 {

		SnapshotListenerFactory() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new OngoingMiveVoSnapshotListenerWrapper(MiveVoDataObserver.this);
		}
	}
}

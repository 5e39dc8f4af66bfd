/*
 * Supports the input button menu. recordInput writes one or two records for a chosen setting
 * through the account repository's image store. Two listeners watch for the menu becoming outdated
 * and close it through onBackPressed: one for ongoing records and one for a single document via
 * onEvent. detach drops the activity reference and both listeners. Both callbacks do nothing once
 * detach has cleared activityRef.
 */
package app.mivevo.autocomplete;

import android.content.Context;

import app.account.AccountRepository;
import app.callbacks.CrashReportCallback;
import app.dispatch2.ActionDispatcher;
import app.extensions.FirestoreObjectMapper;
import app.util2.MiscUtilsKt;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListener;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerDelegate;
import com.briberix.www.parentingdiary.data.listeners.miveVo.OngoingMiveVoSnapshotListenerWrapper;
import com.briberix.www.parentingdiary.miveVo.MiveVoInputButtonMenuActivity;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MiveVoInputPresenter implements EventListener, OngoingMiveVoSnapshotListenerDelegate {

	public final Lazy snapshotListenerWrapper$delegate = LazyKt.lazy(
			new MiveVoInputPresenter.SnapshotWrapperFactory());
	public final Lazy repository$delegate = LazyKt.lazy(MiveVoRepositoryProvider.instance);
	public WeakReference<MiveVoInputButtonMenuActivity> activityRef;
	/**
	 * Registration of the document listener that delivers onEvent. detach removes it and sets it
	 * to null.
	 */
	public ListenerRegistration listenerRegistration;

	/**
	 * amount starts at 100 and is replaced from the "pref" shared preferences for amount-based
	 * statuses, falling back to 100 when the key is absent. Example: left and right pumping both
	 * read RECENT_BREAST_PUMPING_AMOUNT. Other statuses keep 100.
	 */
	public final void recordInput(Account account, MiveVoSetting setting) {
		int amount = 100;
		int status = setting.getStatus();
		MiveVo.Companion companion = MiveVo.Companion;
		// Amount-based statuses start from the most recently used amount.
		if (status == companion.getBOTTLE_BREAST_MILK()) {
			amount = MiscUtilsKt.getCurrentApplication()
					.getApplicationContext()
					.getSharedPreferences("pref", Context.MODE_PRIVATE)
					.getInt("RECENT_BOTTLE_BREAST_MILK_AMOUNT", 100);
		} else if (status == companion.getBOTTLE_POWDERED_MILK()) {
			amount = MiscUtilsKt.getCurrentApplication()
					.getApplicationContext()
					.getSharedPreferences("pref", Context.MODE_PRIVATE)
					.getInt("RECENT_BOTTLE_POWDERED_MILK_AMOUNT", 100);
		} else if (status == companion.getBABY_FOODS()) {
			amount = MiscUtilsKt.getCurrentApplication()
					.getApplicationContext()
					.getSharedPreferences("pref", Context.MODE_PRIVATE)
					.getInt("RECENT_BABY_FOODS_AMOUNT", 100);
		} else if ((status == companion.getBREAST_PUMPING_LEFT()) || (status == companion.getBREAST_PUMPING_RIGHT())) {
			amount = MiscUtilsKt.getCurrentApplication()
					.getApplicationContext()
					.getSharedPreferences("pref", Context.MODE_PRIVATE)
					.getInt("RECENT_BREAST_PUMPING_AMOUNT", 100);
		}
		// Input type 1 calls addRecordWithAmount and type 2 calls addRecord with start and end
		// times. Any other input type writes nothing.
		if (setting.getInputType() == 1) {
			ArrayList tasks = new ArrayList<>();
			// DIAPER expands into two records, DEFECATION and URINE, each with the same amount.
			if (setting.getStatus() == companion.getDIAPER()) {
				tasks.add(this.getRepository().getImageStore().addRecordWithAmount(account,
						companion.getDEFECATION(),
						amount));
				tasks.add(this.getRepository().getImageStore().addRecordWithAmount(account, companion.getURINE(), amount));
			} else {
				tasks.add(this.getRepository().getImageStore().addRecordWithAmount(account, setting.getStatus(),
						amount));
			}
			// whenAll completes once every write task finishes; taskResultForwarder then handles
			// the combined result.
			Tasks.whenAll(tasks).continueWith(CrashReportCallback.taskResultForwarder);
		} else if (setting.getInputType() == 2) {
			// One Date instance is used as both start and end, and is shared by both diaper
			// records, so their times match exactly.
			Date now = new Date();
			ArrayList tasks = new ArrayList<>();
			if (setting.getStatus() == companion.getDIAPER()) {
				tasks.add(this.getRepository()
						.getImageStore()
						.addRecord(account, companion.getDEFECATION(), amount, "", now, now));
				tasks.add(this.getRepository().getImageStore().addRecord(account,
						companion.getURINE(),
						amount,
						"",
						now,
						now));
			} else {
				tasks.add(this.getRepository()
						.getImageStore()
						.addRecord(account, setting.getStatus(), amount, "", now, now));
			}
			// For type 2, the combined result goes to an ActionDispatcher built with the chosen
			// setting.
			Tasks.whenAll(tasks).continueWith(new ActionDispatcher(setting));
		}
	}

	/**
	 * After activityRef is cleared, both callbacks find no activity and do nothing. getValue
	 * creates the snapshot wrapper if it was never used, just so it can be unregistered.
	 */
	public final void detach() {
		this.activityRef = null;
		ListenerRegistration registration = this.listenerRegistration;
		if (registration != null) {
			registration.remove();
		}
		this.listenerRegistration = null;
		((OngoingMiveVoSnapshotListenerWrapper) this.snapshotListenerWrapper$delegate.getValue()).unregister();
	}

	public final AccountRepository getRepository() {
		Lazy delegate = this.repository$delegate;
		return (AccountRepository) delegate.getValue();
	}

	@Override
	public void ongoingMiveVoSnapshotDidListen(OngoingMiveVoSnapshotListener listener,
			QuerySnapshot snapshot) {
		// Parsed like the observer's record callback; documents that readDocument turns into null
		// are dropped.
		Iterable snapshotIterable = snapshot.getDocuments();
		ArrayList<MiveVo> records = new ArrayList<>();
		for (DocumentSnapshot document : (Iterable<DocumentSnapshot>) snapshotIterable) {
			MiveVo record = FirestoreObjectMapper.readDocument(document, MiveVo.class);
			if (record != null) {
				records.add(record);
			}
		}
		WeakReference<MiveVoInputButtonMenuActivity> activityRef = this.activityRef;
		if (activityRef != null) {
			MiveVoInputButtonMenuActivity activity = activityRef.get();
			if (activity != null) {
				// Statuses that the ongoing records make unavailable in the menu.
				HashMap<Integer, Boolean> currentStates = new HashMap<>();
				for (MiveVo record : records) {
					int recordStatus = record.getStatus();
					MiveVo.Companion companion = MiveVo.Companion;
					// A side's breast-milk record always blocks the same side's milk and pumping.
					// The other feedings are blocked only when the record contains the activity's
					// account index.
					if (recordStatus == companion.getBREAST_MILK_LEFT()) {
						currentStates.put(companion.getBREAST_MILK_LEFT(), Boolean.FALSE);
						currentStates.put(companion.getBREAST_PUMPING_LEFT(), Boolean.FALSE);
						if (record.containsAccountOf(activity.getAccount().getIndex())) {
							currentStates.put(companion.getBREAST_MILK_RIGHT(), Boolean.FALSE);
							currentStates.put(companion.getBOTTLE_BREAST_MILK(), Boolean.FALSE);
							currentStates.put(companion.getBOTTLE_POWDERED_MILK(), Boolean.FALSE);
							currentStates.put(companion.getBABY_FOODS(), Boolean.FALSE);
						}
						continue;
					}
					if (recordStatus == companion.getBREAST_MILK_RIGHT()) {
						currentStates.put(companion.getBREAST_MILK_RIGHT(), Boolean.FALSE);
						currentStates.put(companion.getBREAST_PUMPING_RIGHT(), Boolean.FALSE);
						if (record.containsAccountOf(activity.getAccount().getIndex())) {
							currentStates.put(companion.getBREAST_MILK_LEFT(), Boolean.FALSE);
							currentStates.put(companion.getBOTTLE_BREAST_MILK(), Boolean.FALSE);
							currentStates.put(companion.getBOTTLE_POWDERED_MILK(), Boolean.FALSE);
							currentStates.put(companion.getBABY_FOODS(), Boolean.FALSE);
						}
						continue;
					}
					// Bottle and baby-food records block all five feeding statuses, but only for
					// the activity's account; pumping stays unaffected.
					boolean isFeeding = recordStatus == companion.getBOTTLE_BREAST_MILK()
							|| recordStatus == companion.getBOTTLE_POWDERED_MILK()
							|| recordStatus == companion.getBABY_FOODS();
					if (isFeeding) {
						if (record.containsAccountOf(activity.getAccount().getIndex())) {
							currentStates.put(companion.getBREAST_MILK_LEFT(), Boolean.FALSE);
							currentStates.put(companion.getBREAST_MILK_RIGHT(), Boolean.FALSE);
							currentStates.put(companion.getBOTTLE_BREAST_MILK(), Boolean.FALSE);
							currentStates.put(companion.getBOTTLE_POWDERED_MILK(), Boolean.FALSE);
							currentStates.put(companion.getBABY_FOODS(), Boolean.FALSE);
						}
						continue;
					}
					// Pumping on a side blocks that side's breast milk and pumping, whatever the
					// account.
					if (recordStatus == companion.getBREAST_PUMPING_LEFT()) {
						currentStates.put(companion.getBREAST_MILK_LEFT(), Boolean.FALSE);
						currentStates.put(companion.getBREAST_PUMPING_LEFT(), Boolean.FALSE);
						continue;
					}
					if (recordStatus == companion.getBREAST_PUMPING_RIGHT()) {
						currentStates.put(companion.getBREAST_MILK_RIGHT(), Boolean.FALSE);
						currentStates.put(companion.getBREAST_PUMPING_RIGHT(), Boolean.FALSE);
						continue;
					}
					// Any other status blocks only itself, and only when the record contains the
					// activity's account.
					if (record.containsAccountOf(activity.getAccount().getIndex())) {
						currentStates.put(record.getStatus(), Boolean.FALSE);
					}
				}
				// The menu was built for other states, so it is closed.
				if (!Objects.equals(currentStates, activity.statusStates.getValue())) {
					activity.onBackPressed();
				}
			}
		}
	}

	@Override
	public void onEvent(Object data, FirebaseFirestoreException error) {
		DocumentSnapshot snapshot = (DocumentSnapshot) data;
		if ((snapshot == null) || !snapshot.exists()) {
			WeakReference<MiveVoInputButtonMenuActivity> activityRef = this.activityRef;
			if (activityRef != null) {
				MiveVoInputButtonMenuActivity activity = activityRef.get();
				if (activity != null) {
					activity.onBackPressed();
				}
			}
		}
	}

	/**
	 * Function0 for LazyKt.lazy that builds the ongoing-records wrapper with this presenter as its
	 * delegate on first getValue.
	 */
	private final class SnapshotWrapperFactory extends Lambda implements Function0 {

		SnapshotWrapperFactory() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new OngoingMiveVoSnapshotListenerWrapper(MiveVoInputPresenter.this);
		}
	}
}

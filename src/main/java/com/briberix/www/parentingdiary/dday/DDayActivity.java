/*
 * Shows the selected account's d-days on a list screen and lets the user add, edit and delete them
 * through a bottom sheet that writes straight to Firestore. The view wrapper and the
 * DDayCacheObserver are created lazily. onRestoreAccountState sets the content view, hands the
 * observer a weak reference to the activity, registers the account listener and binds the account.
 * On failure it records Crashlytics keys and finishes. onAccountSelected rebinds the observer, and
 * onDestroy unregisters the observer's listeners and closes its Realm.
 */
package com.briberix.www.parentingdiary.dday;

import android.os.Bundle;
import android.view.View;

import androidx.activity.t_2;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.DDay;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;

import app.dday.cache.DDayCacheObserver;
import app.dday.cache.ListScreenView;
import app.dday.cache.NoOpAction;
import app.diary.form.DDayBottomSheet;
import app.zalrara.DDayActionListener;
import app.zalrara.DDayAdapter;
import kotlin.LazyKt;
import app.account.AccountRepository;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DDayActivity extends AccountActivity implements DDayActionListener {
	public static final int DEFAULT_MODE = 0;
	/**
	 * Built on the first getBinding call, which onRestoreAccountState makes before setContentView,
	 * so the view tree is created exactly when it is first needed.
	 */
	public final Lazy binding;
	public final Lazy viewModel2;
	/**
	 * Holds the id of the last d-day created or edited here; it is set in the confirm callbacks
	 * before the Firestore write finishes.
	 */
	public String scrollTargetId;
	public DDayAdapter adapter;
	/**
	 * Recomputed with t_2.h from the current moment in the constructor and again each time an
	 * account binding completes.
	 */
	public org.joda.time.DateTime dayState;
	
	public DDayActivity() {
		this.binding = LazyKt.lazy(new Function0<Object>() {
			@Override
			public final Object invoke() {
				return new ListScreenView(DDayActivity.this);
			}
		});
		this.viewModel2 = LazyKt.lazy(new Function0<Object>() {
			@Override
			public final Object invoke() {
				return new DDayCacheObserver();
			}
		});
		this.dayState = t_2.h(new org.joda.time.DateTime());
	}
	
	@Override
	public void addAccountButton() {
		super.addAccountButton();
		// The floating button is wired up only when permissionMask equals 2; for any other value
		// it is removed from the layout.
		if (permissionMask == 2) {
			this.getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					// A positive dy means the list moved toward later items, so the button hides;
					// zero or a negative dy shows it again.
					if (dy > 0) {
						DDayActivity.this.getBinding().fab.hide();
					} else {
						DDayActivity.this.getBinding().fab.show();
					}
					
				}
			});
			this.getBinding().fab.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					DDayBottomSheet sheet = new DDayBottomSheet(DDayActivity.this);
					Function1 callback = new Function1<Object, Object>() {
						@Override
						public final Object invoke(Object value) {
							invoke((DDay) value);
							return Unit.INSTANCE;
						}
						
						public final void invoke(DDay newDay) {
							// A null result means the sheet confirmed nothing, so no document is
							// written and scrollTargetId keeps its old value.
							if (newDay != null) {
								DDayCacheObserver observer = DDayActivity.this.getViewModel2();
								Account account = DDayActivity.this.selectedAccount;
								// Creates a new document for the account and stores the d-day in it
								DocumentReference reference = ((AccountRepository) observer.cacheSettings.getValue()).ddays().getDDaysReference(account);
								reference.set(newDay);
								// The id is read from the reference rather than from the completed
								// write, so it is available immediately even though set() is not
								// awaited.
								DDayActivity.this.scrollTargetId = reference.getId();
							}
							
						}
					};
					sheet.setOnConfirmListener(callback);
					FragmentManager manager = DDayActivity.this.getSupportFragmentManager();
					// Passes null as the d-day, whereas onDDaySelected passes the existing entry
					// to the same sheet.
					sheet.show(manager, DDayActivity.this.selectedAccount, (DDay) null);
				}
			});
		} else {
			// GONE, so the hidden button takes no layout space.
			this.getBinding().fab.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onAccountSelected(Account newAccount) {
		this.getViewModel2().bindAccount(newAccount, new Function0<Unit>() {
			@Override
			public final Unit invoke() {
				// Runs only after bindAccount finishes.
				DDayActivity.this.getBinding().card.setVisibility(View.VISIBLE);
				DDayActivity.this.dayState = t_2.h(new org.joda.time.DateTime());
				// The same permissionMask check as addAccountButton, so a user who lacks that
				// value never sees the button after switching accounts.
				if (DDayActivity.this.permissionMask == 2) {
					DDayActivity.this.getBinding().fab.show();
				}
				return Unit.INSTANCE;
			}
		});
	}
	
	@Override
	public void onRestoreAccountState(Bundle bundle) {
		this.setPermissionCategory(ParentingDiaryBaseActivity.PermissionCategory.DDay);
		this.setContentView(this.getBinding().getRoot());
		// A weak reference lets the observer reach the activity without keeping it alive;
		// onDestroy clears it.
		this.getViewModel2().activityRef = new WeakReference<>(this);
		
		// Any exception from registering the listener or binding the account ends the activity
		// after it has been reported.
		try {
			DDayCacheObserver observer = this.getViewModel2();
			String uid = this.selectedAccount.getUid();
			((AccountChangeListenerWrapper) observer.accountWrapper.getValue()).register(uid);
			this.getViewModel2().bindAccount(this.selectedAccount, NoOpAction.instance);
		} catch (Exception e) {
			FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			String authUid = FirebaseAuth.getInstance().getUid();
			// getUid is null when nobody is signed in, so "-" is stored to keep the key populated.
			crashlytics.setCustomKey("auth uid", authUid == null ? "-" : authUid);
			crashlytics.setCustomKey("account uid", this.selectedAccount.getUid());
			crashlytics.setCustomKey("account index", this.selectedAccount.getIndex());
			crashlytics.recordException(e);
			this.finish();
		}
		
	}
	
	public final DDayCacheObserver getViewModel2() {
		return (DDayCacheObserver) this.viewModel2.getValue();
	}
	
	@Override
	public void onDestroy() {
		// The activity reference is dropped first, then both listeners are unregistered, and the
		// Realm is closed before super.onDestroy.
		DDayCacheObserver observer = this.getViewModel2();
		observer.activityRef = null;
		((AccountChangeListenerWrapper) observer.accountWrapper.getValue()).unregister();
		observer.getDDayWrapper().unregister();
		((Realm) observer.realm.getValue()).close();
		super.onDestroy();
	}
	
	public final ListScreenView getBinding() {
		return (ListScreenView) this.binding.getValue();
	}
	
	@Override
	public void onDDaySelected(DDay ddayRef) {
		DocumentReference reference = ddayRef.getReference();
		// D-days without a reference or id are ignored silently: no sheet opens, so they cannot be
		// edited or deleted.
		if (reference != null) {
			String id = reference.getId();
			if (id != null) {
				DDayBottomSheet sheet = new DDayBottomSheet(this);
				Function1 callback = new Function1<Object, Object>() {
					@Override
					public final Object invoke(Object value) {
						invoke((DDay) value);
						return Unit.INSTANCE;
					}
					
					public final void invoke(DDay updatedDay) {
						if (updatedDay != null) {
							DDayActivity.this.scrollTargetId = id;
							String title = updatedDay.getTitle();
							Date date = updatedDay.getDate();
							((AccountRepository) DDayActivity.this.getViewModel2().cacheSettings.getValue()).ddays();
							DocumentReference oldReference = ddayRef.getReference();
							if (oldReference == null) {
								Tasks.forException(new Exception("Unable to retrieve reference from DDay instance."));
							} else {
								// Only date, title and a server-side timestamp are written; other
								// fields of the document keep their stored values.
								oldReference.update("date", date, "title", title, "timestamp", FieldValue.serverTimestamp());
							}
						}
						
					}
				};
				sheet.setOnConfirmListener(callback);
				Function0 deleteCallback = new Function0<Object>() {
					@Override
					public final Object invoke() {
						// The reference is read again when delete is confirmed, and nothing
						// happens if it has become null.
						DocumentReference oldReference = ddayRef.getReference();
						if (oldReference != null) {
							oldReference.delete();
						}
						return Unit.INSTANCE;
					}
				};
				sheet.setOnDeleteListener(deleteCallback);
				FragmentManager manager = this.getSupportFragmentManager();
				sheet.show(manager, this.selectedAccount, ddayRef);
			}
		}
		
	}
}

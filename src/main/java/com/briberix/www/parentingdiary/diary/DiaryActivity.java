/*
 * Shows diary entries for the selected account in a tabbed pager, with an add button that opens
 * AddEditDiaryActivity at a chosen date. A DiaryViewModel is held in the activity's
 * ViewModelStore, while the DiaryCacheObserver and the OfflineTabView binding are plain lazy
 * values. onRestoreAccountState sets the content, registers the account listener and binds the
 * account. addAccountButton builds the pager and tab mediator and wires the button when
 * permissionMask equals 2. onStart2 and onStop2 show and hide that button. onDestroy unregisters
 * three listener wrappers, closes the observer's Realm and detaches the mediator.
 */
package com.briberix.www.parentingdiary.diary;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;

import kotlin.LazyKt;

import app.diary.ui2.DiaryPagerAdapter;
import app.diary.ui2.ListLifecycleCallback;

import app.diary.async.DiaryCacheObserver;
import app.diary.async.DiaryViewModel;
import app.diary.async.OfflineTabView;

import io.realm.Realm;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.dispatch2.ActionDispatcher;

public final class DiaryActivity extends AccountActivity implements ListLifecycleCallback {
    /**
     * ViewModelLazy resolves through this activity's ViewModelStore, default factory and creation
     * extras, so the DiaryViewModel outlives configuration changes, unlike the two plain lazy
     * delegates.
     */
    public final Lazy diaryViewModel$delegate;
    public final Lazy viewModel3$delegate;
    public final Lazy binding$delegate;
    public TabLayoutMediator tabMediator;
    public static final int $stable = 0;

    public DiaryActivity() {
        this.diaryViewModel$delegate = new ViewModelLazy<DiaryViewModel>(Reflection.getOrCreateKotlinClass(DiaryViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public final ViewModelStore invoke() {
                        return DiaryActivity.this.getViewModelStore();
                    }
                },
                new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public final ViewModelProvider.Factory invoke() {
                        return DiaryActivity.this.getDefaultViewModelProviderFactory();
                    }
                }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                return DiaryActivity.this.getDefaultViewModelCreationExtras();
            }
        });
        this.viewModel3$delegate = LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return new DiaryCacheObserver();
            }
        });
        this.binding$delegate = LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                return new OfflineTabView(DiaryActivity.this);
            }
        });
    }

    public final DiaryViewModel getDiaryViewModel() {
        return (DiaryViewModel) this.diaryViewModel$delegate.getValue();
    }

    @Override
    public void onStart2() {
        // The add button is shown only when permissionMask equals 2; onStop2 hides it under the
        // same condition.
        if (this.permissionMask == 2) {
            this.getBinding().addButton.show();
        }

    }

    @Override
    public void onStop2() {
        if (this.permissionMask == 2) {
            this.getBinding().addButton.hide();
        }

    }

    @Override
    public void onReset() {
        this.getViewModel3().getEntryDateListenerWrapper().disableDataSaver();
    }

    @Override
    public void addAccountButton() {
        super.addAccountButton();
        DiaryPagerAdapter adapter = new DiaryPagerAdapter(this);
        this.getBinding().pager.setAdapter(adapter);
        // ActionDispatcher wraps the pager adapter and serves as the mediator's tab configuration
        // strategy, which sets up each tab as the pager's pages are linked to the TabLayout.
        this.tabMediator = new TabLayoutMediator(this.getBinding().tabLayout,
                this.getBinding().pager,
                new ActionDispatcher(adapter)
        );
        // Tabs are populated only after attach; onDestroy detaches the mediator again.
        this.tabMediator.attach();
        if (this.permissionMask == 2) {
            TabLayout tabLayout = this.getBinding().tabLayout;
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Every tab change shows the button again, restoring it if it was hidden
                    // before.
                    DiaryActivity.this.getBinding().addButton.show();
                }
            };
            tabLayout.addOnTabSelectedListener(listener);

            this.getBinding().addButton.setVisibility(View.VISIBLE);
            this.getBinding().addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The first tab (position 0) takes the view model's initialDate; any other tab
                    // takes currentDate.
                    org.joda.time.DateTime selectedDate = DiaryActivity.this.getBinding().tabLayout.getSelectedTabPosition() == 0
                            ? DiaryActivity.this.getDiaryViewModel().initialDate
                            : DiaryActivity.this.getDiaryViewModel().currentDate;
                    // Combines the selected tab's date with values taken from the current moment
                    org.joda.time.DateTime now = new org.joda.time.DateTime();
                    // Example: if the clock reads 14:05:30.250, the entry gets the selected tab's
                    // day at 14:05:30.250, keeping entries in order within that day.
                    org.joda.time.base.AbstractInstant entryDate = selectedDate.withTime(now.getHourOfDay(), now.getMinuteOfHour(),
                            now.getSecondOfMinute(), now.getMillisOfSecond());
                    AddEditDiaryActivity.startWithDate(DiaryActivity.this, DiaryActivity.this.accounts, DiaryActivity.this.selectedAccount,
                            entryDate.toDate());
                }
            });
        } else {
            this.getBinding().addButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAccountSelected(Account newAccount) {
        // In the Kotlin default-argument bridge, mask 2 sets the bit for the second declared
        // parameter, so the null is replaced by that parameter's default.
        DiaryCacheObserver.bindAccount$default(this.getViewModel3(), newAccount, null, 2);
    }

    @Override
    public void onRestoreAccountState(Bundle bundle) {
        // Called only to force the ViewModel into existence before the content view and observer
        // are set up.
        this.getDiaryViewModel();
        this.setPermissionCategory(ParentingDiaryBaseActivity.PermissionCategory.Diary);
        this.setContentView(this.getBinding().getRoot());
        // Held weakly so the observer does not keep a destroyed activity alive; onDestroy sets it
        // back to null.
        this.getViewModel3().activity = new WeakReference<>(this);

        // A failure while registering or binding is reported to Crashlytics with auth and account
        // keys, and then the activity finishes.
        try {
            DiaryCacheObserver observer = this.getViewModel3();
            String uid = this.selectedAccount.getUid();
            ((AccountChangeListenerWrapper) observer.accountListenerWrapper$delegate.getValue()).register(uid);
            DiaryCacheObserver.bindAccount$default(this.getViewModel3(), this.selectedAccount, null, 2);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String authUid = FirebaseAuth.getInstance().getUid();
            crashlytics.setCustomKey("auth uid", authUid == null ? "-" : authUid);
            crashlytics.setCustomKey("account uid", this.selectedAccount.getUid());
            crashlytics.setCustomKey("account index", this.selectedAccount.getIndex());
            crashlytics.recordException(e);
            this.finish();
        }

    }

    public final DiaryCacheObserver getViewModel3() {
        return (DiaryCacheObserver) this.viewModel3$delegate.getValue();
    }

    @Override
    public void onDestroy() {
        // All three listener wrappers are unregistered before the Realm they may rely on is
        // closed.
        DiaryCacheObserver observer = this.getViewModel3();
        observer.activity = null;
        ((AccountChangeListenerWrapper) observer.accountListenerWrapper$delegate.getValue()).unregister();
        observer.getLatestDiaryListenerWrapper().unregister();
        observer.getEntryDateListenerWrapper().unregister();
        ((Realm) observer.realm$delegate.getValue()).close();
        // tabMediator stays null if addAccountButton never ran, so detach is skipped in that case.
        if (this.tabMediator != null) {
            this.tabMediator.detach();
        }
        super.onDestroy();
    }

    public final OfflineTabView getBinding() {
        return (OfflineTabView) this.binding$delegate.getValue();
    }
}

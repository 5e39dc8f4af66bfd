/*
 * Screen that shows growth records in a tabbed pager for the selected account. An add button opens
 * a bottom sheet prefilled with the latest value for the current tab's record type. The view
 * holder, pager adapter and GrowthRecordPresenter are created lazily on first use, while the
 * SelteRexViewModel comes from the activity's ViewModelStore through ViewModelLazy.
 * onRestoreAccountState sets the content view, links the presenter to this activity and registers
 * the account listener; onDestroy undoes these steps and closes the presenter's Realm. The add
 * button is handled only when permissionMask equals 2, and it is kept hidden on tabs whose record
 * type is 3.
 */
package com.briberix.www.parentingdiary.selteRex;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.dispatch2.ActionDispatcher;
import growth.GrowthRecordPresenter;
import app.growth.SelteRexViewModel;
import app.growth.OfflineBannerView;
import app.growth.picker.SelteRexBottomSheet;
import app.selterex.SelteRexFragmentDelegate;
import app.selterex.SelteRexPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;

import io.realm.Realm;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


import java.lang.ref.WeakReference;

public final class SelteRexActivity extends AccountActivity implements SelteRexFragmentDelegate {

    /**
     * Lazily built view holder. Its root becomes the content view, and it exposes the tab layout,
     * pager and add button.
     */
    public final kotlin.Lazy binding$delegate = LazyKt.lazy(
            new Function0<OfflineBannerView>() {
                @Override
                public OfflineBannerView invoke() {

                    return new OfflineBannerView(SelteRexActivity.this);
                }
            }
    );

    public final kotlin.Lazy pagerAdapter$delegate = LazyKt.lazy(
            new Function0<SelteRexPagerAdapter>() {
                @Override
                public SelteRexPagerAdapter invoke() {

                    return new SelteRexPagerAdapter(SelteRexActivity.this);
                }
            }
    );

    /**
     * The presenter comes from the shared factory on first access. It is held in an activity
     * field, so a recreated activity gets a new one.
     */
    public final kotlin.Lazy presenter$delegate = LazyKt.lazy(
            SelteRexViewModelFactory.INSTANCE
    );

    /**
     * This view model lives in the activity's ViewModelStore, so the same instance survives
     * recreation. The three suppliers give the store, the factory and the creation extras.
     */
    public final kotlin.Lazy viewModel4
            = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SelteRexViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelProviderFactory(this),
            new CreationExtrasProvider(null, this)
    );

    @Override
    public void showFab() {

        // showFab and hideFab do nothing unless permissionMask is 2. They never touch the button
        // while a record type 3 tab is selected.
        if (permissionMask == 2) {

            if (getPagerAdapter().getRecordType(
                    getBinding().tabLayout.getSelectedTabPosition()
            ) != 3) {

                getBinding().addButton.show();
            }
        }
    }

    @Override
    public void hideFab() {

        // Same guards as showFab.
        if (permissionMask == 2) {

            if (getPagerAdapter().getRecordType(
                    getBinding().tabLayout.getSelectedTabPosition()
            ) != 3) {

                getBinding().addButton.hide();
            }
        }
    }

    @Override
    public void addAccountButton() {

        super.addAccountButton();

        // The adapter must be set before TabLayoutMediator.attach, which needs the pager's adapter
        // to build the tabs.
        getBinding().pager.setAdapter(
                getPagerAdapter()
        );

        // ActionDispatcher is the tab configuration strategy, called to set up the tab for each
        // position.
        new TabLayoutMediator(
                getBinding().tabLayout,
                getBinding().pager,
                new ActionDispatcher(this)
        ).attach();

        TabLayout tabLayout = getBinding().tabLayout;

        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each tab selection re-checks the button: shown for record types other than 3,
                // hidden for type 3, and untouched when permissionMask is not 2.
                if (permissionMask == 2) {

                    if (getPagerAdapter().getRecordType(
                            getBinding().tabLayout.getSelectedTabPosition()
                    ) != 3) {

                        getBinding().addButton.show();

                    } else {

                        getBinding().addButton.hide();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        };

        // register the tab listener only once
        tabLayout.addOnTabSelectedListener(listener);

        // With any other permissionMask the button is hidden and gets no click handler here.
        if (permissionMask != 2) {

            getBinding().addButton.hide();

        } else {

            getBinding().addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {

                    // The record type comes from the tab selected at click time, not from when the
                    // listener was set.
                    int type = getPagerAdapter().getRecordType(
                            getBinding().tabLayout.getSelectedTabPosition()
                    );

                    SelteRexViewModel viewModel
                            = (SelteRexViewModel) SelteRexActivity.this.viewModel4.getValue();

                    // Example: type 0 gives latestStature, type 1 gives latestWeight, type 2 gives
                    // latestHeadCircumference and type 5 gives latestChestCircumference. Types 3
                    // and 4 give null, which is what setValue then receives.
                    Double value;

                    // current value for the selected record type, if it has one
                    value = type != 0
                            ? type != 1
                            ? type != 2
                            ? type != 5
                            ? null
                            : viewModel.latestChestCircumference
                            : viewModel.latestHeadCircumference
                            : viewModel.latestWeight
                            : viewModel.latestStature;

                    SelteRexBottomSheet sheet = new SelteRexBottomSheet(SelteRexActivity.this);

                    // On confirm, the sheet passes its date and values to SaveSelteRexCallback,
                    // which saves them for the account selected at that moment.
                    sheet.setOnConfirmListener(new SaveSelteRexCallback(SelteRexActivity.this));

                    FragmentManager manager = SelteRexActivity.this.getSupportFragmentManager();

                    sheet.account
                            = SelteRexActivity.this.selectedAccount;

                    sheet.setValue(value);

                    sheet.setType(type);

                    // A null tag adds the sheet fragment without a tag to look it up by.
                    sheet.show(manager, null);
                }
            });
        }
    }

    @Override
    public void onAccountSelected(Account account) {

        getPresenter()
                .switchAccount(account);
    }

    @Override
    public void onRestoreAccountState(Bundle savedInstanceState) {

        // Reading the value creates the view model from the store at this point.
        SelteRexViewModel viewModel = (SelteRexViewModel) viewModel4
                .getValue();

        setPermissionCategory(
                ParentingDiaryBaseActivity.PermissionCategory.Growth
        );

        setContentView(
                getBinding().getRoot()
        );

        // A weak reference lets the presenter reach the activity without keeping it alive;
        // onDestroy sets it back to null.
        getPresenter().activityRef
                = new WeakReference<>(this);

        // If registering the listener or switching the account throws, the error is reported with
        // three custom keys: auth uid, account uid and account index. The activity then finishes.
        try {

            ((AccountChangeListenerWrapper) getPresenter().accountListener$delegate.getValue())
                    .register(selectedAccount.getUid());

            getPresenter()
                    .switchAccount(selectedAccount);

        } catch (Exception e) {

            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();

            String uid = FirebaseAuth
                    .getInstance()
                    .getUid();

            // When no user is signed in, the auth uid key is recorded as a dash.
            if (uid == null) {

                uid = "-";
            }

            crashReporter.core.setCustomKey("auth uid", uid);

            crashReporter.core.setCustomKey("account uid",
                    selectedAccount.getUid());

            // The index is an int, so it is converted to a string for the custom key.
            crashReporter.core.setCustomKey("account index", Integer.toString(
                    selectedAccount.getIndex()
            ));

            crashReporter.recordException(e);

            finish();
        }
    }

    public final SelteRexPagerAdapter getPagerAdapter() {

        return (SelteRexPagerAdapter) pagerAdapter$delegate.getValue();
    }

    @Override
    public void onDestroy() {

        // Teardown reverses onRestoreAccountState: it drops the activity reference, unregisters
        // both listeners and closes the Realm, all before the superclass's onDestroy.
        GrowthRecordPresenter presenter = getPresenter();

        presenter.activityRef = null;

        ((AccountChangeListenerWrapper) presenter.accountListener$delegate.getValue())
                .unregister();

        presenter
                .getSelteRexListener()
                .unregister();

        ((Realm) presenter.realm$delegate.getValue())
                .close();

        super.onDestroy();
    }

    public final GrowthRecordPresenter getPresenter() {

        return (GrowthRecordPresenter)
                presenter$delegate.getValue();
    }

    public final OfflineBannerView getBinding() {

        return (OfflineBannerView) binding$delegate.getValue();
    }

    public static final int defaultPosition = 0;
}

/*
 * Runs the immunization screen for the selected account. The layout binding and the view model are
 * built lazily on first use. The account hook puts a tabbed pager on screen, and the selected tab
 * decides whether the legend button is extended or shrunk. The restore hook sets the content view,
 * gives the view model a weak link back to this activity and starts account listening. If that
 * setup throws, the error goes to Crashlytics and the activity finishes. onDestroy undoes the
 * setup: it clears the view model's link, unregisters both listeners, closes its Realm and
 * detaches the tab mediator.
 */
package com.briberix.www.parentingdiary.immunization;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.AccountActivity;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity.PermissionCategory;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.listeners.account.AccountChangeListenerWrapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function0;
import app.immunization.ui.ImmunizationPagerAdapter;
import app.immunization.ui.ImmunizationView;
import app.ui.tabs.ImmunizationAccountBridge;
import app.ui.tabs.OfflineScreen;
import io.realm.Realm;
import kotlin.LazyKt;
import app.widget.legend.LegendPanel;
import pager.ImmunizationTabConfigurator;
import kotlin.Lazy;

import java.lang.ref.WeakReference;

public final class ImmunizationActivity
        extends AccountActivity
        implements ImmunizationView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Built on the first getBinding() call and reused for every later access, so the layout exists
     * only once the activity itself does.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new Function0<OfflineScreen>() {
        @Override
        public OfflineScreen invoke() {
            return new OfflineScreen(ImmunizationActivity.this);
        }
    });
    /**
     * Holds whatever the shared factory's invoke returns; getViewModel2 casts that value, so the
     * factory must keep returning an ImmunizationAccountBridge.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(ImmunizationViewModelFactory.INSTANCE);

    @Override
    public void extendFab() {
        // Outside requests to extend the legend button only take effect on the first tab (position
        // 0). On any other tab the button keeps the shrunk state that the tab listener set.
        if (getBinding().tabLayout.getSelectedTabPosition() == 0) {
            ExtendedFloatingActionButton extendedFab = getBinding().legendButton;
            extendedFab.extend();
        }
    }

    @Override
    public void shrinkFab() {
        // Same tab-0 guard as extendFab, so a shrink request from elsewhere cannot change the
        // button while another tab owns the screen.
        if (getBinding().tabLayout.getSelectedTabPosition() == 0) {
            ExtendedFloatingActionButton extendedFab = getBinding().legendButton;
            extendedFab.shrink();
        }
    }

    /**
     * Stays null until addAccountButton runs, which is why onDestroy checks it before detaching.
     */
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public void addAccountButton() {
        super.addAccountButton();

        ImmunizationPagerAdapter pagerAdapter = new ImmunizationPagerAdapter(this);

        getBinding().viewPager.setAdapter(pagerAdapter);
        // The configurator gets the same adapter the pager shows, so each tab is set up from the
        // pages that actually exist; attach must follow setAdapter.
        tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager,
                new ImmunizationTabConfigurator(pagerAdapter));
        tabLayoutMediator.attach();

        TabLayout tabLayout = getBinding().tabLayout;
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the layout's selected position rather than the tab argument. Tab 0 extends
                // the legend button and every other tab shrinks it.
                if (getBinding().tabLayout.getSelectedTabPosition() == 0) {
                    ExtendedFloatingActionButton extendedFab = getBinding().legendButton;
                    extendedFab.extend();
                } else {
                    ExtendedFloatingActionButton extendedFab = getBinding().legendButton;
                    extendedFab.shrink();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        };
        // Register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        getBinding().legendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A new panel is built on each click, so nothing carries over from an earlier
                // display.
                LegendPanel dialog = new LegendPanel(ImmunizationActivity.this);
                dialog.show();
            }
        });
    }

    @Override
    public void onAccountSelected(Account account) {
        // All work for a newly chosen account is left to the view model's refresh.
        getViewModel2().refreshAccount(account);
    }

    @Override
    public void onRestoreAccountState(Bundle savedInstanceState) {
        setPermissionCategory(PermissionCategory.Immunization);

        // Calling getBinding here builds the lazy layout if nothing has touched it yet.
        setContentView(this.getBinding().getRoot());

        // The weak reference lets the view model reach this activity without keeping it alive;
        // onDestroy sets it back to null.
        this.getViewModel2().activityRef = new WeakReference<>(this);

        // Listening is keyed by the selected account's uid. An exception from registration or from
        // the first refresh drops into the catch below.
        try {
            ((AccountChangeListenerWrapper) this.getViewModel2().accountListener.getValue()).register(selectedAccount.getUid());
            this.getViewModel2().refreshAccount(selectedAccount);
        } catch (final Exception e) {
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            String authUid = FirebaseAuth.getInstance().getUid();
            // These keys record who was signed in and which account failed. A signed-out user is
            // logged as "-" rather than null, and the index is stored as text.
            crashReporter.core.setCustomKey("auth uid", authUid == null ? "-" : authUid);
            crashReporter.core.setCustomKey("account uid", selectedAccount.getUid());
            crashReporter.core.setCustomKey("account index", Integer.toString(selectedAccount.getIndex()));
            crashReporter.recordException(e);
            // The screen is closed rather than left running without its account data.
            this.finish();
        }
    }

    public final ImmunizationAccountBridge getViewModel2() {
        return (ImmunizationAccountBridge) viewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {

        // Teardown runs before super.onDestroy, and the view model's Realm is closed after both
        // listeners are unregistered.
        ImmunizationAccountBridge viewModel = getViewModel2();
        viewModel.activityRef = null;
        ((AccountChangeListenerWrapper) viewModel.accountListener.getValue()).unregister();
        viewModel.getImmunizationListener().unregister();
        ((Realm) viewModel.realm.getValue()).close();

        // Null when addAccountButton never ran.
        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        super.onDestroy();
    }

    public final OfflineScreen getBinding() {
        return (OfflineScreen) bindingLazy.getValue();
    }
}

package com.briberix.www.parentingdiary.menu.authSettings;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import app.channel.AccountType;

import app.extensions.FirebaseAuthKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;


import app.ui.setup.AccountSettingsLayout;
import app.ui.setup.AuthMainClickListener;
import app.ui.setup.AuthServiceHolder;
import app.ui.setup.LogoutClickListener;
import app.ui.setup.PasswordClickListener;
import app.ui.setup.ProfileClickListener;
import app.ui.setup.RemoveUserClickListener;

/**
 * Settings screen for the signed-in account; the rows shown depend on the account type read from
 * FirebaseAuth.
 */
public final class AuthSettingsActivity extends ParentingDiaryBaseActivity {

    /** On what account is user signed in? */
    public AccountType signInType;

    /** The binding views. */
    public final Lazy binding = LazyKt.lazy(new Function0<AccountSettingsLayout>() {
        @Override
        public AccountSettingsLayout invoke() {
            return new AccountSettingsLayout(AuthSettingsActivity.this);
        }
    });

    /** The click presenter. */
    public final Lazy presenter = LazyKt.lazy(AuthSettingsPresenterProvider.INSTANCE);

    /** The firebase auth instance. */
    public final Lazy firebaseAuth = LazyKt.lazy(FirebaseAuthProvider.INSTANCE);

    /** Get the firebase auth. */
    public final FirebaseAuth getFirebaseAuth() {
        return (FirebaseAuth) firebaseAuth.getValue();
    }

    /** Get the click presenter. */
    public final AuthServiceHolder getPresenter() {
        return (AuthServiceHolder) presenter.getValue();
    }

    /** Get the binding. */
    public final AccountSettingsLayout getBinding() {
        return (AccountSettingsLayout) binding.getValue();
    }

    /** Update ui in dependence of the account type. */
    public final void updateSignInUi() {
        // Only the constant with ordinal 2 counts as a signed-in account here; every other type,
        // including reordering the enum, falls to the default branch. signInType must be set
        // before this runs or ordinal() throws.
        switch (signInType.ordinal()) {
            case 2: {
                getBinding().changeAccountRow.setVisibility(View.GONE);
                getBinding().userInfoRow.setVisibility(View.VISIBLE);
                View passwordRow = getBinding().passwordRow;
                FirebaseUser currentUser = getFirebaseAuth().getCurrentUser();

                // The password row is only shown for accounts of the "password" provider.
                int passwordVisibility = View.GONE;

                if (currentUser != null) {
                    List providerInfo = currentUser.getProviderData();

                    if (providerInfo != null) {
                        // Only the first provider entry in the list is checked, so a user linked
                        // to several providers shows the password row only when the password
                        // provider comes first.
                        com.google.firebase.auth.UserInfo provider = (com.google.firebase.auth.UserInfo) kotlin.collections.CollectionsKt.last(providerInfo);

                        if (provider != null) {
                            String providerId = provider.getProviderId();

                            if ("password".equals(providerId)) {
                                passwordVisibility = View.VISIBLE;
                            }
                        }
                    }
                }

                passwordRow.setVisibility(passwordVisibility);
                break;
            }
            // Any other account type can only switch accounts; profile and password rows stay
            // hidden.
            default: {
                getBinding().changeAccountRow.setVisibility(View.VISIBLE);
                getBinding().userInfoRow.setVisibility(View.GONE);
                getBinding().passwordRow.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // The presenter gets the view before the UI is built, so listeners created below can reach
        // it.
        super.onCreate(savedInstance);

        // Set view to presenter.
        getPresenter().activityRef = new java.lang.ref.WeakReference<>(this);

        // Get firebase auth.
        FirebaseAuth auth = getFirebaseAuth();
        // Set sign in type extension value.
        this.signInType = FirebaseAuthKt.getSignInType(auth);
        // Set content view with subview.
        this.setContentView(getBinding().getRoot());

        // Set click listeners.
        getBinding().changeAccountRow.setOnClickListener(new AuthMainClickListener(this));
        // Listeners are attached to all rows, hidden or not; visibility alone decides what the
        // user can tap.
        getBinding().userInfoRow.setOnClickListener(new ProfileClickListener(this));
        getBinding().passwordRow.setOnClickListener(new PasswordClickListener(this));
        getBinding().logoutRow.setOnClickListener(new LogoutClickListener(this));
        getBinding().removeUserView.setOnClickListener(new RemoveUserClickListener(this));

        // Update user interface.
        updateSignInUi();
    }

    /** Detach the view from the presenter. */
    @Override
    public void onDestroy() {
        // Clearing the presenter's reference stops it from holding or calling into a destroyed
        // activity.
        getPresenter().activityRef = null;
        super.onDestroy();
    }

    /** On activity, resume, check if sign in type changed since last resume.
     *  If type changed update user interface. */
    @Override
    public void onResume() {
        super.onResume();

        // The account type can change while another screen is on top, so it is read again on each
        // resume.
        AccountType newSignInType = FirebaseAuthKt.getSignInType(getFirebaseAuth());

        if (newSignInType != this.signInType) {
            // The type is read a second time rather than reusing newSignInType; both reads must
            // agree for the UI to match.
            this.signInType = FirebaseAuthKt.getSignInType(getFirebaseAuth());
            this.updateSignInUi();
        }
    }

}

/*
 * onCreate sets the view, gives the flow a weak reference to this screen and attaches the button
 * actions; the social buttons and skip link go through onAuthButtonClick. Google sign-in and
 * e-mail registration answer in onActivityResult by request code, every other result goes to the
 * Facebook callback manager, and Apple answers through its task listener. The public error and
 * navigate methods each close the progress message first. onDestroy clears the flow's reference,
 * so the flow holds nothing of a destroyed screen.
 */
package com.briberix.www.parentingdiary.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.OAuthProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import app.auth.AuthMainClickAdapter;
import app.auth.AuthMainClickAdapter2;
import app.auth.AuthMainClickAdapterB;
import app.auth.AuthMainClickRefAdapter;
import app.auth.AuthMainFlow;
import app.auth.AuthMainToRegisterListener;
import app.auth.AuthMainToSignInListener;
import app.auth.AuthResultListener;
import app.auth.FacebookLoginCallback;
import app.auth.RegisterScreenView;
import app.auth.SignInCompleteListener;
import app.auth.SignInTypeActivity;
import app.channel.AccountType;
import app.extensions.ViewClickHelper;
import app.ui.CommonUtilsKt;
import callbacks.LoginCallbackManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import logging.Logger2;
import login.FacebookLoginManager;

/**
 * Landing screen of the auth flow: register with Google, Facebook, Apple or e-mail, go to the
 * sign-in screen, or skip and use the app anonymously. Opened again from the account settings, it
 * links the anonymous user to the account chosen here.
 */
public final class AuthMainActivity extends SignInTypeActivity {
    public static final int DEFAULT_INDEX = 0;

    /** Request of the e-mail registration screen, awaited when an anonymous user converts. */
    public final int REQUEST_SIGN_UP = 1001;
    /**
     * Request code of the Google sign-in screen; it differs from REQUEST_SIGN_UP, so
     * onActivityResult can route the two results apart.
     */
    public final int googleSignInRequestCode = 1000;

    public final Lazy binding = LazyKt.lazy(new Function0<RegisterScreenView>() {
        @Override
        public RegisterScreenView invoke() {
            return new RegisterScreenView(AuthMainActivity.this);
        }
    });
    public final Lazy authViewModel = LazyKt.lazy(new Function0<AuthMainFlow>() {
        @Override
        public AuthMainFlow invoke() {
            return new AuthMainFlow();
        }
    });
    /**
     * Kept in a lazy, so the callback registered on click and the result handler in
     * onActivityResult use the same manager.
     */
    public final Lazy callbackManager = LazyKt.lazy(CallbackManagerFactory.INSTANCE);
    /**
     * Built on first use, because getString needs the activity to exist.
     */
    public final Lazy googleSignInClient = LazyKt.lazy(new Function0<GoogleSignInClient>() {
        @Override
        public GoogleSignInClient invoke() {
            // The id token of the web client is what the Firebase credential is made from.
            GoogleSignInOptions options = new GoogleSignInOptions(3,
                    new ArrayList<>(Arrays.asList(GoogleSignInOptions.w, GoogleSignInOptions.x)), null, true,
                    false, false, getString(R.string.default_web_client_id), null, new HashMap<>(), null);
            return new GoogleSignInClient(AuthMainActivity.this, options);
        }
    });

    public final RegisterScreenView getBinding() {
        return (RegisterScreenView) binding.getValue();
    }

    public final AuthMainFlow getAuthViewModel() {
        return (AuthMainFlow) authViewModel.getValue();
    }

    /** Handles the social buttons and the skip link; nothing happens without a network. */
    public static void onAuthButtonClick(AuthMainActivity activity, View view) {
        // Without a network a toast is shown and the click is dropped.
        if (!activity.isNetworkAvailable(true)) {
            return;
        }
        CommonUtilsKt.hideKeyboard(activity);
        RegisterScreenView binding = activity.getBinding();
        // Views are compared by identity with the binding's buttons, so each click takes one
        // branch and any other view does nothing.
        if (view == binding.googleButton) {
            // The result returns to onActivityResult under googleSignInRequestCode.
            activity.startActivityForResult(((GoogleSignInClient) activity.googleSignInClient.getValue()).getSignInIntent(),
                    activity.googleSignInRequestCode);
        } else if (view == binding.facebookButton) {
            FacebookLoginManager loginManager = FacebookLoginManager.INSTANCE.getInstance();
            // The callback is registered on every click, before login starts, on the same manager
            // that onActivityResult feeds.
            loginManager.registerCallback((LoginCallbackManager) activity.callbackManager.getValue(), new FacebookLoginCallback(activity));
            // A new login gives a fresh token and permission grant.
            loginManager.logOut();
            loginManager.logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
        } else if (view == binding.appleButton) {
            OAuthProvider.Builder builder = OAuthProvider.newBuilder("apple.com");
            // The scopes ask for e-mail and name, and the locale parameter gives Apple's sign-in
            // page the device language.
            builder.params.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", new ArrayList<>(Arrays.asList("email", "name")));
            builder.customParameters.putString("locale", Locale.getDefault().getLanguage());
            FirebaseAuth auth = activity.getAuthViewModel().getAuth();
            // An unfinished provider sign-in is awaited instead of starting a second one.
            Task pending = auth.getPendingAuthResult();
            if (pending != null) {
                pending.addOnCompleteListener(new AuthResultListener(activity));
            } else {
                // Both paths report to an AuthResultListener for this screen.
                auth.startActivityForSignInWithProvider(activity, builder.build()).addOnCompleteListener(new AuthResultListener(activity));
            }
        } else if (view == binding.skipView) {
            // With no sign-in type yet, the user is signed in anonymously; a screen opened for an
            // existing account just closes.
            if (activity.signInType == AccountType.None) {
                activity.showMessage(R.string.progress_msg_login);
                // The flow receives the outcome through SignInCompleteListener.
                activity.getAuthViewModel().getAuth().signInAnonymously().addOnCompleteListener(new SignInCompleteListener(activity.getAuthViewModel()));
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Closes the progress message first, so it does not stay over the error.
     */
    public final void showAuthError() {
        cancelPendingMessages();
        Snackbar.make(getBinding().getRoot(), R.string.error_msg_auth_failed, Snackbar.LENGTH_SHORT).show();
    }

    /** The chosen credential already belongs to another user, so it can't be linked to this one. */
    public final void showAppleError() {
        cancelPendingMessages();
        Snackbar.make(getBinding().getRoot(), R.string.error_msg_email_user_when_convert, Snackbar.LENGTH_LONG).show();
    }

    /** A new user starts the app again signed in; a converted account goes back to its caller. */
    public final void navigateAfterAuth() {
        cancelPendingMessages();
        if (signInType == AccountType.None) {
            Intent intent = new Intent(this, IntroActivity.class);
            // new task, clear task, no animation
            intent.addFlags(268533760);
            startActivity(intent);
        } else {
            // RESULT_OK tells the caller that the account was converted.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful e-mail registration closes this screen; a cancelled one leaves it open
        // for another choice.
        if (requestCode == REQUEST_SIGN_UP) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == googleSignInRequestCode) {
            try {
                // getResult throws ApiException when Google sign-in fails or is cancelled; that
                // case is only logged, with no message shown.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // The progress text tells a new registration apart from the conversion of an
                // anonymous account.
                showMessage(signInType == AccountType.None ? R.string.progress_msg_registering : R.string.progress_msg_converting_account);
                // Only the id token is passed; the access token stays null.
                GoogleAuthCredential credential = new GoogleAuthCredential(account.getIdToken(), null);
                if (signInType != AccountType.None) {
                    getAuthViewModel().signInWithCredential(signInType, credential);
                } else {
                    getAuthViewModel().reauthenticateWithCredential(signInType, credential);
                }
            } catch (ApiException e) {
                Logger2.logError(e, "Google sign in failed");
            }
        } else {
            ((LoginCallbackManager) callbackManager.getValue()).handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Set right after the view, so the flow has this screen before any click arrives.
        getAuthViewModel().activityRef = new WeakReference<>(this);

        ViewClickHelper.setClickAction(getBinding().googleButton, new AuthMainClickAdapter(this));
        ViewClickHelper.setClickAction(getBinding().facebookButton, new AuthMainClickAdapterB(this));
        ViewClickHelper.setClickAction(getBinding().appleButton, new AuthMainClickAdapter2(this));
        ViewClickHelper.setClickAction(getBinding().skipView, new AuthMainClickRefAdapter(this));
        getBinding().emailButton.setOnClickListener(new AuthMainToRegisterListener(this));
        getBinding().loginButton.setOnClickListener(new AuthMainToSignInListener(this));
    }

    @Override
    public void onDestroy() {
        // Cleared so the flow keeps no reference to a destroyed screen.
        getAuthViewModel().activityRef = null;
        super.onDestroy();
    }
}

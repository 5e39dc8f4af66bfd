/*
 * Runs the main sign-in screen. It shows a LoginView, checks the email and password fields, and
 * starts email, Google, Facebook or Apple sign-in from the matching button. The Google, Facebook
 * and Apple paths each end by passing a Firebase credential to one shared SignInHelper. Email
 * sign-in instead calls the helper's own FirebaseAuth directly. Google and Facebook results come
 * back through onActivityResult, split by the Google request code, while Apple finishes through a
 * Firebase task listener. onCreate gives the helper a weak reference to this activity, and
 * onDestroy clears it again.
 */
package com.briberix.www.parentingdiary.auth;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.auth.SignInClickAdapterD;
import app.auth.AuthMainOrShareEditFocusListener;
import app.auth.SignInClickAdapterC;
import app.auth.SignInClickAdapterB;
import app.auth.LoginView;
import app.auth.RegisterFieldWatcher;
import app.auth.SignInClickAdapter;
import app.auth.SignInFieldWatcher;
import app.auth.SignInHelper;
import app.auth.SignInMainEditorActionListener;
import app.auth.SignInMainOrShareFocusListener;
import app.auth.SignInMainToRecoveryClickListener;
import app.auth.SignInMainToSignInByIdClickListener;
import app.auth.SignInTypeActivity;
import callbacks.LoginCallback;
import callbacks.LoginCallbackManager;
import app.callbacks.MultiCallback;
import app.extensions.ViewClickHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import app.util.AppHelper;
import kotlin.collections.CollectionsKt;
import app.ui.CommonUtilsKt;

import logging.Logger2;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthWebException;
import com.google.firebase.auth.GoogleAuthCredential;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.internal.Preconditions;

import login.FacebookLoginManager;
import login.FacebookLoginResult;

import com.google.firebase.auth.OAuthProvider;

import app.channel.EmailValidator;
import app.channel.PasswordValidator;

import app.firestore.tasks.CheckupSyncListener;

public final class AuthSignInMainActivity extends SignInTypeActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the lazily built LoginView. Every view lookup goes through getLoginView, so the first
     * such call, in onCreate, creates the view.
     */
    public final Lazy facebookButton$delegate;
    /**
     * Holds one SignInHelper for the whole activity, created on first use by AuthViewModelFactory.
     */
    public final Lazy signInHelper$delegate;
    /**
     * onActivityResult compares against this code to pick out the Google sign-in result; any other
     * result goes to the callback manager.
     */
    public final int googleSignInRequestCode;
    /**
     * Fetched eagerly in the constructor rather than lazily. Here it is read only by the Apple
     * path, because email sign-in uses the helper's own FirebaseAuth.
     */
    public final FirebaseAuth firebaseAuth;
    public final Lazy googleSignInClient$delegate;
    /**
     * Supplies the callback manager that Facebook login is registered with, and that
     * onActivityResult forwards any result to whose code is not the Google one.
     */
    public final Lazy callbackManager$delegate;
    /**
     * Validators bound to the email and password layouts. onClick runs both of them before it
     * attempts email sign-in.
     */
    public final Lazy emailInputHelper;
    public final Lazy passwordInputHelper;

    public AuthSignInMainActivity() {
        this.googleSignInRequestCode = 1000;
        this.facebookButton$delegate = LazyKt.lazy((Function0) new Function0() {
            @Override
            public Object invoke() {
                return new LoginView(AuthSignInMainActivity.this);
            }
        });
        this.signInHelper$delegate = LazyKt.lazy((Function0) AuthViewModelFactory.INSTANCE);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        this.firebaseAuth = instance;
        // On first use, builds the Google client's options. It copies each setting of the base
        // options into locals and then sets the web client id from resources.
        this.googleSignInClient$delegate = LazyKt.lazy((Function0) new Function0() {
            @Override
            public Object invoke() {
                GoogleSignInOptions baseOptions = GoogleSignInOptions.u;
                new HashSet();
                new HashMap();
                Objects.requireNonNull(baseOptions, "null reference");
                HashSet scopes = new HashSet(baseOptions.b);
                boolean serverAuthCodeRequested = baseOptions.o;
                boolean forceCodeForRefreshToken = baseOptions.p;
                String existingServerClientId = baseOptions.q;
                Account account = baseOptions.c;
                String hostedDomain = baseOptions.r;
                Map extensions = GoogleSignInOptions.B(baseOptions.s);
                String logSessionId = baseOptions.t;
                String webClientId = AuthSignInMainActivity.this.getResources().getString(com.briberix.www.parentingdiary.R.string.default_web_client_id);
                // Throws if the resource client id is empty. The next check throws
                // IllegalArgumentException if the base options already carry a different server
                // client id.
                Preconditions.checkNotEmpty(webClientId);
                Preconditions.checkArgument(existingServerClientId == null || existingServerClientId.equals(webClientId), "two different server client ids provided");
                scopes.add(GoogleSignInOptions.w);
                // Drops scope y whenever z is in the set, so the two are never requested together.
                if (scopes.contains(GoogleSignInOptions.z)) {
                    Scope scope = GoogleSignInOptions.y;
                    if (scopes.contains(scope)) {
                        scopes.remove(scope);
                    }
                }
                // Scope w was added just above, so the set cannot be empty here and x is always
                // added.
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.x);
                }
                GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
                AuthSignInMainActivity authSignInMainActivity = AuthSignInMainActivity.this;
                return new GoogleSignInClient(authSignInMainActivity, options);
            }
        });
        this.callbackManager$delegate = LazyKt.lazy((Function0) CallbackManagerFactory.INSTANCE);
        this.emailInputHelper = LazyKt.lazy((Function0) new Function0() {
            @Override
            public Object invoke() {
                AuthSignInMainActivity authSignInMainActivity = AuthSignInMainActivity.this;
                int index = AuthSignInMainActivity.DEFAULT_INDEX;
                TextInputLayout textInputLayout = authSignInMainActivity.getLoginView().emailLayout;
                return new EmailValidator(textInputLayout);
            }
        });
        this.passwordInputHelper = LazyKt.lazy((Function0) new Function0() {
            @Override
            public Object invoke() {
                AuthSignInMainActivity authSignInMainActivity = AuthSignInMainActivity.this;
                int index = AuthSignInMainActivity.DEFAULT_INDEX;
                TextInputLayout textInputLayout = authSignInMainActivity.getLoginView().passwordLayout;
                return new PasswordValidator(textInputLayout, 8, false);
            }
        });
    }

    public final SignInHelper getSignInHelper() {
        return (SignInHelper) this.signInHelper$delegate.getValue();
    }


    public final LoginView getLoginView() {
        return (LoginView) this.facebookButton$delegate.getValue();
    }

    /** The login view, under the name the sign-in callbacks read it by. */
    public final LoginView getBinding() {
        return getLoginView();
    }

    /**
     * Clears any pending messages first, so the progress message does not stay shown, then shows
     * the generic auth-failed snackbar on the root view.
     */
    public final void showSignInError() {
        cancelPendingMessages();
        Snackbar.make(getLoginView().getRoot(), com.briberix.www.parentingdiary.R.string.error_msg_auth_failed, 0).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that do not use the Google code fall through to the else branch and are handed
        // to the callback manager, which is where the Facebook login result arrives.
        if (requestCode == this.googleSignInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {

                // getResult throws ApiException when Google sign-in failed or was cancelled. That
                // case is only logged, and since showMessage comes after this line, no progress
                // message is left shown.
                GoogleSignInAccount result = task.getResult(ApiException.class);
                showMessage(com.briberix.www.parentingdiary.R.string.progress_msg_login);
                String idToken = result.c;
                GoogleAuthCredential googleAuthCredential = new GoogleAuthCredential(idToken, null);
                // Hands off to the shared helper, the same way the Facebook and Apple paths do.
                getSignInHelper().signIn(googleAuthCredential);
            } catch (ApiException e) {
                Logger2.logError(e, "Google sign in failed");
            }
        } else {
            ((LoginCallbackManager) this.callbackManager$delegate.getValue()).handleActivityResult(requestCode, resultCode, intent);
        }
    }

    public final void onClick(View view) {
        // Nothing happens at all unless isNetworkAvailable(true) reports a connection. The
        // keyboard is hidden before the button is identified.
        if (isNetworkAvailable(true)) {
            CommonUtilsKt.hideKeyboard(this);
            if (Intrinsics.areEqual(view, getLoginView().loginButton)) {
                // Uses the non-short-circuit & so the password validator still runs when the email
                // check fails. Both fields are therefore checked on every press.
                boolean validate = ((EmailValidator) this.emailInputHelper.getValue()).validate() & true & ((PasswordValidator) this.passwordInputHelper.getValue()).validate();
                if (validate) {
                    showMessage(com.briberix.www.parentingdiary.R.string.progress_msg_login);
                    SignInHelper signInHelper = getSignInHelper();
                    EditText emailEditText = getLoginView().emailLayout.getEditText();
                    String email = emailEditText.getText().toString();
                    EditText passwordEditText = getLoginView().passwordLayout.getEditText();
                    String password = passwordEditText.getText().toString();
                    // Signs in directly with email and password. MultiCallback then chains a
                    // follow-up task from the helper onto the result, and CheckupSyncListener
                    // receives the final outcome together with the email.
                    Objects.requireNonNull(signInHelper);
                    ((FirebaseAuth) signInHelper.auth.getValue()).signInWithEmailAndPassword(email, password).continueWithTask(new MultiCallback(signInHelper)).addOnCompleteListener(new CheckupSyncListener(signInHelper, email));
                }
            } else if (Intrinsics.areEqual(view, getLoginView().googleButton)) {
                // Launches the Google account picker under the Google request code, so
                // onActivityResult will route its result to the Google branch.
                startActivityForResult(((GoogleSignInClient) this.googleSignInClient$delegate.getValue()).getSignInIntent(), this.googleSignInRequestCode);
            } else if (Intrinsics.areEqual(view, getLoginView().facebookButton)) {
                FacebookLoginManager loginManager = FacebookLoginManager.INSTANCE.getInstance();

                // Registers the result callback on the shared callback manager before login
                // starts. The login result is delivered later, when onActivityResult forwards it
                // to that manager.
                loginManager.registerCallback((LoginCallbackManager) this.callbackManager$delegate.getValue(), new LoginCallback() {
                    @Override
                    public void onError(FacebookException facebookException) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        FacebookLoginResult facebookLoginResult = (FacebookLoginResult) result;

                        // If the user declined any requested permission, a snackbar is shown and
                        // sign-in is skipped. No progress message has been shown at that point.
                        if (!facebookLoginResult.declinedPermissions.isEmpty()) {
                            Snackbar.make(AuthSignInMainActivity.this.getLoginView().getRoot(), com.briberix.www.parentingdiary.R.string.error_msg_facebook_email_permission_for_first_user, 0).show();

                        }else {
                            AuthSignInMainActivity.this.showMessage(com.briberix.www.parentingdiary.R.string.progress_msg_login);
                            // Wraps the Facebook access token in a Firebase credential and passes
                            // it to the shared helper.
                            String token = facebookLoginResult.accessToken.token;
                            FacebookAuthCredential facebookAuthCredential = new FacebookAuthCredential(token);
                            AuthSignInMainActivity.this.getSignInHelper().signIn(facebookAuthCredential);

                        }
                    }
                });
                // Logs out of any earlier Facebook session, then asks for the email and
                // public_profile read permissions.
                loginManager.logOut();
                loginManager.logInWithReadPermissions(this, CollectionsKt.listOf(new String[]{"email", "public_profile"}));
            } else if (Intrinsics.areEqual(view, getLoginView().appleButton)) {
                // Starts Apple sign-in through Firebase's generic OAuth provider.
                String providerId = "apple.com";
                final OAuthProvider.Builder providerBuilder = OAuthProvider.newBuilder(providerId);
                List scopes = CollectionsKt.listOf(new String[]{"email", "name"});
                // The requested scopes, email and name, are passed to the provider in its params
                // bundle under Firebase's provider-scopes key.
                providerBuilder.params.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", new ArrayList<String>(scopes));
                // Sends the device language to the provider as the locale parameter. For example,
                // a device set to French sends "fr".
                providerBuilder.customParameters.putString("locale", Locale.getDefault().getLanguage());
                final OnCompleteListener completeListener = new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        Exception exception = task.getException();
                        AuthResult result = null;
                        AuthCredential credential = null;
                        // Every failure shows an error toast. A FirebaseAuthWebException only
                        // clears pending messages, while any other exception also shows the
                        // auth-failed snackbar.
                        if (exception != null) {
                            Exception error = task.getException();
                            AppHelper.showErrorToast(error, null);
                            if (error instanceof FirebaseAuthWebException) {
                                AuthSignInMainActivity.this.cancelPendingMessages();
                            } else {
                                AuthSignInMainActivity.this.showSignInError();
                            }
                        } else {
                             result = task.getResult();
                            // A missing result or credential ends the flow quietly. Progress is
                            // shown only when there is a credential to sign in with.
                            if (result != null) {
                                credential = result.getCredential();
                            }
                            if (credential != null) {
                                AuthSignInMainActivity.this.showMessage(com.briberix.www.parentingdiary.R.string.progress_msg_login);
                                AuthSignInMainActivity.this.getSignInHelper().signIn(credential);
                            }
                        }
                    }
                };
                // A pending result exists when an earlier provider sign-in is still in progress
                Task pendingResult = firebaseAuth.getPendingAuthResult();
                // Attaches to the pending task instead of starting a second provider flow. When
                // there is no pending task, the Apple flow is started from this activity.
                if (pendingResult != null) {
                    pendingResult.addOnCompleteListener(completeListener);
                } else {
                    FirebaseAuth firebaseAuth = this.firebaseAuth;
                    firebaseAuth.startActivityForSignInWithProvider(this, providerBuilder.build()).addOnCompleteListener(completeListener);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getLoginView call creates the LoginView, and its root becomes the content
        // view. Every listener set up below is attached to views of that same instance.
        setContentView(getLoginView().getRoot());

        EditText editText = getLoginView().emailLayout.getEditText();
        // getEditText can return null, so each field's listeners are attached only when the field
        // exists.
        if (editText != null) {
            editText.addTextChangedListener(new SignInFieldWatcher(this, editText));
            editText.setOnFocusChangeListener(new SignInMainOrShareFocusListener(this));

        }
        EditText passwordEditText = getLoginView().passwordLayout.getEditText();
        if (passwordEditText != null) {
            passwordEditText.addTextChangedListener(new RegisterFieldWatcher(this, passwordEditText));
            passwordEditText.setOnFocusChangeListener(new AuthMainOrShareEditFocusListener(this));
            // This editor-action listener lets the keyboard's action key on the password field
            // trigger its own handling.
            passwordEditText.setOnEditorActionListener(new SignInMainEditorActionListener(this));
        }
        // Opens the sign-in-by-id path.
        getLoginView().loginWithIdButton.setOnClickListener(new SignInMainToSignInByIdClickListener(this));


        // Each sign-in button gets its own click adapter. onClick tells these buttons apart by
        // comparing view identity against the same LoginView fields.
        ViewClickHelper.setClickAction(getLoginView().loginButton, new SignInClickAdapter(this));
        ViewClickHelper.setClickAction(getLoginView().googleButton, new SignInClickAdapterB(this));
        ViewClickHelper.setClickAction(getLoginView().facebookButton, new SignInClickAdapterC(this));
        ViewClickHelper.setClickAction(getLoginView().appleButton, new SignInClickAdapterD(this));

        // Opens the password recovery path.
        getLoginView().forgotPasswordText.setOnClickListener(new SignInMainToRecoveryClickListener(this));
        SignInHelper signInHelper = getSignInHelper();
        Objects.requireNonNull(signInHelper);
        // Gives the helper a weak reference to this activity, which does not keep the activity
        // alive. onDestroy sets the reference back to null.
        signInHelper.activityRef = new WeakReference(this);
    }

    @Override
    public void onDestroy() {
        // Detaches the helper from this activity before the superclass tears it down.
        getSignInHelper().activityRef = null;
        super.onDestroy();
    }
}

/*
 * Shows the sign-in-by-ID screen: one ID field with a text watcher, a focus listener and an
 * editor-action listener, plus a login button, all given this activity. The view, the holder and
 * the ID validator are each built on first read. The validator wraps idLayout, so reading it also
 * builds the view. The holder refers to the activity through a weak reference that onCreate sets
 * and onDestroy clears.
 */
package com.briberix.www.parentingdiary.auth;

import android.os.Bundle;
import android.widget.EditText;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import java.lang.ref.WeakReference;

import app.auth.RegisterOrSignInFocusListener;
import app.auth.SignInByIdAuthHolder;
import app.auth.SignInByIdEditorActionListener;
import app.auth.SignInByIdLoginAction;
import app.auth.SignInByIdTextWatcher;
import app.auth.SignInByIdView;
import app.channel.IdValidator;
import app.extensions.ViewClickHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Sign-in with the user ID that a guest or anonymous user finds in the account settings. */
public final class AuthSignInByIdActivity extends ParentingDiaryBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy binding = LazyKt.lazy(new Function0<SignInByIdView>() {
        @Override
        public SignInByIdView invoke() {
            return new SignInByIdView(AuthSignInByIdActivity.this);
        }
    });
    public final Lazy viewModel = LazyKt.lazy(new Function0<SignInByIdAuthHolder>() {
        @Override
        public SignInByIdAuthHolder invoke() {
            return new SignInByIdAuthHolder();
        }
    });
    public final Lazy inputValidator = LazyKt.lazy(new Function0<IdValidator>() {
        @Override
        public IdValidator invoke() {
            return new IdValidator(getBinding().idLayout);
        }
    });

    public final SignInByIdView getBinding() {
        return (SignInByIdView) binding.getValue();
    }

    public final SignInByIdAuthHolder getViewModel() {
        return (SignInByIdAuthHolder) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getViewModel().activityRef = new WeakReference<>(this);
        getBinding().toolbar.setNavigationOnClickListener(view -> finish());

        EditText editText = getBinding().idLayout.getEditText();
        editText.addTextChangedListener(new SignInByIdTextWatcher(this, editText));
        // This is the same listener class that the registration screen puts on its
        // repeated-password field, so a change to it affects both screens.
        editText.setOnFocusChangeListener(new RegisterOrSignInFocusListener(this));
        editText.setOnEditorActionListener(new SignInByIdEditorActionListener(this));
        ViewClickHelper.setClickAction(getBinding().loginButton, new SignInByIdLoginAction(this));
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy(), so the holder finds null rather than an activity being
        // torn down.
        getViewModel().activityRef = null;
        super.onDestroy();
    }
}

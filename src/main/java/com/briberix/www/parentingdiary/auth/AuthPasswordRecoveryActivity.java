/*
 * Shows the password-recovery screen and hands its e-mail field and send button to listener
 * objects that each receive this activity. The view, the holder and the e-mail validator are each
 * built the first time they are read. The validator wraps the view's emailInput, so reading it
 * first also builds the view. The holder's link to the activity exists only between onCreate and
 * onDestroy.
 */
package com.briberix.www.parentingdiary.auth;

import android.os.Bundle;
import android.widget.EditText;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import java.lang.ref.WeakReference;

import app.auth.PasswordRecoveryAuthHolder;
import app.auth.PasswordRecoveryEditorActionListener;
import app.auth.PasswordRecoveryFocusListener;
import app.auth.PasswordRecoverySendClickListener;
import app.auth.PasswordRecoveryTextWatcher;
import app.auth.PasswordRecoveryView;
import app.channel.EmailValidator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Sends the e-mail that lets a user set a new password. */
public final class AuthPasswordRecoveryActivity extends ParentingDiaryBaseActivity {
    public static final int NO_FLAGS = 0;

    public final Lazy binding = LazyKt.lazy(new Function0<PasswordRecoveryView>() {
        @Override
        public PasswordRecoveryView invoke() {
            return new PasswordRecoveryView(AuthPasswordRecoveryActivity.this);
        }
    });
    public final Lazy presenter = LazyKt.lazy(new Function0<PasswordRecoveryAuthHolder>() {
        @Override
        public PasswordRecoveryAuthHolder invoke() {
            return new PasswordRecoveryAuthHolder();
        }
    });
    /**
     * Wraps the same emailInput whose EditText onCreate wires to the listeners, so the validator
     * and the listeners act on one field.
     */
    public final Lazy inputHelper = LazyKt.lazy(new Function0<EmailValidator>() {
        @Override
        public EmailValidator invoke() {
            return new EmailValidator(getBinding().emailInput);
        }
    });

    public final PasswordRecoveryView getBinding() {
        return (PasswordRecoveryView) binding.getValue();
    }

    public final PasswordRecoveryAuthHolder getPresenter() {
        return (PasswordRecoveryAuthHolder) presenter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // A WeakReference, so the holder keeping it does not keep a closed activity in memory.
        getPresenter().activityRef = new WeakReference<>(this);
        getBinding().toolbar.setNavigationOnClickListener(view -> finish());

        EditText editText = getBinding().emailInput.getEditText();
        editText.addTextChangedListener(new PasswordRecoveryTextWatcher(this, editText));
        editText.setOnFocusChangeListener(new PasswordRecoveryFocusListener(this));
        editText.setOnEditorActionListener(new PasswordRecoveryEditorActionListener(this));
        getBinding().sendButton.setOnClickListener(new PasswordRecoverySendClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy(), so from here on the holder sees null rather than an
        // activity that is being destroyed.
        getPresenter().activityRef = null;
        super.onDestroy();
    }
}

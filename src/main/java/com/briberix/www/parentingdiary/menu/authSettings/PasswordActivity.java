/*
 * Runs the password change screen: the PasswordScreen views and three field validators are created
 * lazily, on first read, and each validator forces the views into existence. onCreate shows the
 * views, attaches a separate text watcher to each of the three password fields, and hands the save
 * button to PasswordChangeHandler. The PasswordAuthHelper presenter holds a weak reference back to
 * this activity from the end of onCreate until onDestroy.
 */
package com.briberix.www.parentingdiary.menu.authSettings;

import android.os.Bundle;
import android.widget.TextView;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;

import app.channel.ConfirmPasswordValidator;
import app.channel.PasswordValidator;

import app.extensions.ViewClickHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;


import app.ui.setup.AltFormFieldWatcher;
import app.ui.setup.FormFieldWatcher;
import app.ui.setup.PasswordAuthHelper;
import app.ui.setup.PasswordChangeHandler;
import app.ui.setup.PasswordScreen;
import app.ui.setup.PasswordTextWatcher;

public final class PasswordActivity extends ParentingDiaryBaseActivity {

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    /**
     * The binding views.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<PasswordScreen>() {
        @Override
        public PasswordScreen invoke() {
            // Built on the first getBinding call, which onCreate makes after super.onCreate; later
            // calls return this same instance, so validators, watchers and the save handler all
            // share one set of views.
            return new PasswordScreen(PasswordActivity.this);
        }
    });

    /** Validator for the first field. */
    public final Lazy firstFieldValidator = LazyKt.lazy(new Function0<PasswordValidator>() {
        @Override
        public PasswordValidator invoke() {
            // Reading this validator also creates the binding if it does not exist yet; it takes 8
            // like the new-password validator but passes false as its last flag.
            return new PasswordValidator(PasswordActivity.this.getBinding().currentPasswordLayout, 8, false);
        }
    });

    /** Validator for the second field. */
    public final Lazy secondFieldValidator = LazyKt.lazy(new Function0<PasswordValidator>() {
        @Override
        public PasswordValidator invoke() {
            // Differs from the first-field validator only in its layout and in passing true as the
            // last flag.
            return new PasswordValidator(PasswordActivity.this.getBinding().newPasswordLayout, 8, true);
        }
    });

    /** Validator for the confirm field. */
    public final Lazy confirmValidator = LazyKt.lazy(new Function0<ConfirmPasswordValidator>() {
        @Override
        public ConfirmPasswordValidator invoke() {
            // Receives the repeat field's layout and the new-password layout, both from the same
            // cached binding.
            return new ConfirmPasswordValidator(PasswordActivity.this.
                    getBinding().repasswordLayout, PasswordActivity.this.getBinding().newPasswordLayout);
        }
    });

    /** The business logic presenter. */
    public final Lazy presenter = LazyKt.lazy(PasswordPresenterProvider.INSTANCE);

    /** Get the business logic presenter. */
    public final PasswordAuthHelper getPresenter() {
        // PasswordPresenterProvider only ever returns a PasswordAuthHelper, so this cast of the
        // untyped Lazy value holds.
        return (PasswordAuthHelper) this.presenter.getValue();
    }

    /** Get the cached binding views. */
    public final PasswordScreen getBinding() {
        return (PasswordScreen) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Set content view.
        setContentView(getBinding().getRoot());

        // Catch resources from screen binding.
        PasswordScreen views = getBinding();

        /*
         ************************
          Attach field listeners
         ************************
         */

        // Current password field [from binding].
        TextView textView = views.currentPasswordLayout.getEditText();
        // A layout may return no edit text; that field then gets no watcher and no error is
        // raised.
        if (textView != null) {
            textView.addTextChangedListener(new PasswordTextWatcher(views));
        }

        // New password field [from binding].
        textView = views.newPasswordLayout.getEditText();
        if (textView != null) {
            // Each of the three fields gets a different watcher class, but all of them receive the
            // same PasswordScreen.
            textView.addTextChangedListener(new FormFieldWatcher(views));
        }

        // Repeat new password [from binding].
        textView = views.repasswordLayout.getEditText();
        if (textView != null) {
            textView.addTextChangedListener(new AltFormFieldWatcher(views));
        }


        // Add save click listener.
        ViewClickHelper.setClickAction(views.saveButton, new PasswordChangeHandler(views, this));

        // Set last, after all listeners, as a weak reference so the presenter can reach this
        // activity without keeping it alive.
        this.getPresenter().passwordActivity = new java.lang.ref.WeakReference<>(this);
    }

    /** Detach the view from the presenter. */
    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so from then on the presenter no longer refers to a
        // destroyed activity.
        getPresenter().passwordActivity = null;
        super.onDestroy();
    }

}

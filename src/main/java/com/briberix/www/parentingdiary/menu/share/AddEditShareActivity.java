package com.briberix.www.parentingdiary.menu.share;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.google.firebase.firestore.DocumentReference;

import java.lang.ref.WeakReference;

import app.auth.AuthMainOrShareEditFocusListener;
import app.auth.RegisterOrShareFocusListener;
import app.auth.SignInMainOrShareFocusListener;
import app.channel.AccountNameValidator;
import app.channel.EmailValidator;
import app.data.firestore2.RemovePermissionTransaction;
import app.data.firestore2.UserRepository;
import app.share.BabyInfoScreen;
import app.share.ShareController;
import app.share.ShareFormWatcher;
import app.share.ShareFormWatcherAlt;
import app.share.ShareFormWatcherSecond;
import app.share.ShareSubmitListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import tasks.SwitchCompleteListener;

/**
 * Invites a family member by e-mail, or edits the share passed in ARGUMENT_PERMISSION: the names
 * and the permission level per category. A share being edited can be removed.
 */
public final class AddEditShareActivity extends ParentingDiaryBaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /** The share being edited; null for a new one. */
    public Permission permission;

    public final Lazy binding = LazyKt.lazy(new Function0<BabyInfoScreen>() {
        @Override
        public BabyInfoScreen invoke() {
            return new BabyInfoScreen(AddEditShareActivity.this);
        }
    });
    public final Lazy viewModel = LazyKt.lazy(new Function0<ShareController>() {
        @Override
        public ShareController invoke() {
            return new ShareController();
        }
    });
    public final Lazy emailInputHelper = LazyKt.lazy(new Function0<EmailValidator>() {
        @Override
        public EmailValidator invoke() {
            return new EmailValidator(getBinding().emailLayout);
        }
    });
    public final Lazy nameInputHelper = LazyKt.lazy(new Function0<AccountNameValidator>() {
        @Override
        public AccountNameValidator invoke() {
            return new AccountNameValidator(getBinding().nameLayout);
        }
    });
    public final Lazy ownerNameInputHelper = LazyKt.lazy(new Function0<AccountNameValidator>() {
        @Override
        public AccountNameValidator invoke() {
            return new AccountNameValidator(getBinding().ownerLayout);
        }
    });

    public final BabyInfoScreen getBinding() {
        return (BabyInfoScreen) binding.getValue();
    }

    public final ShareController getViewModel() {
        return (ShareController) viewModel.getValue();
    }

    /** Removes the share from the member's user document and the owner's permissions. */
    public final void removePermission() {
        if (permission == null || !isNetworkAvailable(true)) {
            return;
        }
        showMessage(R.string.progress_msg_processing);
        UserRepository userRepository = getViewModel().getFirestoreManager().getUserRepository();
        DocumentReference document = userRepository.getFirestore().collection("users").document(permission.getTo());
        userRepository.getFirestore().runTransaction(new RemovePermissionTransaction<>(document, permission, userRepository))
                .addOnCompleteListener(new SwitchCompleteListener(getViewModel()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = getIntent().getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_PERMISSION");
        BabyInfoScreen views = getBinding();
        setContentView(views.getRoot());
        getViewModel().activityRef = new WeakReference<>(this);

        EditText email = views.emailLayout.getEditText();
        EditText name = views.nameLayout.getEditText();
        EditText owner = views.ownerLayout.getEditText();
        email.addTextChangedListener(new ShareFormWatcher(this));
        name.addTextChangedListener(new ShareFormWatcherAlt(this));
        owner.addTextChangedListener(new ShareFormWatcherSecond(this));
        email.setOnFocusChangeListener(new RegisterOrShareFocusListener(this));
        name.setOnFocusChangeListener(new SignInMainOrShareFocusListener(this));
        owner.setOnFocusChangeListener(new AuthMainOrShareEditFocusListener(this));
        views.saveButton.setOnClickListener(new ShareSubmitListener(this));

        setTitle(permission == null ? R.string.share : R.string.user_permission);
        if (permission != null) {
            // The member stays the same; names and permissions can change.
            email.setText(permission.getToEmail());
            views.emailLayout.setEnabled(false);
            name.setText(permission.getToName());
            owner.setText(permission.getOwnerName());
            // The baby information is read only (1) or read and write (2).
            views.permissionCard.setSelectPosition(Math.max(permission.getAccount() - 1, 0));
            views.selteRexCard.setSelectPosition(permission.getGrowth());
            views.temperatureRecordCard.setSelectPosition(permission.getTemperature());
            views.miveVoCard.setSelectPosition(permission.getLiving());
            views.immunizationCard.setSelectPosition(permission.getImmunization());
            views.solriViaCard.setSelectPosition(permission.getSolriVia());
            views.diaryCard.setSelectPosition(permission.getDiary());
            views.dDayCard.setSelectPosition(permission.getDDay());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a share being edited can be removed.
        if (permission != null) {
            getMenuInflater().inflate(R.menu.menu_delete, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_remove) {
            removePermission();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        getViewModel().activityRef = null;
        super.onDestroy();
    }
}

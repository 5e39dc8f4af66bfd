/*
 * Builds the baby profile form. When an account comes in the intent, it fills the form from that
 * account and listens to the account's Firestore document through the presenter's repository. A
 * picture passes through two activity results: the picker's URI goes to ImageCropperActivity, and
 * the cropped URI that comes back is shown with Glide. refreshValidity selects the save bar after
 * every name edit and once at the end of onCreate. The presenter reaches the activity only through
 * a weak reference. onDestroy removes the snapshot listener before clearing that reference.
 */
package com.briberix.www.parentingdiary.dalneNor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.photo.ImageCropperActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.ListenerRegistration;

import org.joda.time.DateTime;

import java.lang.ref.WeakReference;

import app.channel.BabyNameValidator;
import app.dalnenor.AccountDocumentListener;
import app.dalnenor.AccountEditPresenter;
import app.dalnenor.BabyProfileLayout;
import app.dalnenor.BirthdayPickerCoroutine;
import app.dalnenor.BirthdayTextWatcher;
import app.dalnenor.GenderChangeRefresh;
import app.dalnenor.PicturePickerClickListener;
import app.dalnenor.RoleChangeRefresh;
import app.dalnenor.SaveAccountClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.GlobalScope;

/**
 * Adds a baby, or edits the one passed in ARGUMENT_ACCOUNT: picture, name, birthday, gender and
 * the birthday offset.
 */
public final class DalneNorActivity extends ParentingDiaryBaseActivity {
    public static final int REQUEST_PICK_IMAGE = 27;
    /**
     * Under this code, onActivityResult reads the cropped URI from the ARGUMENT_URI extra.
     */
    public static final int REQUEST_CROP_IMAGE = 1000;

    public final Lazy binding = LazyKt.lazy(new Function0<BabyProfileLayout>() {
        @Override
        public BabyProfileLayout invoke() {
            return new BabyProfileLayout(DalneNorActivity.this);
        }
    });
    public final Lazy presenter = LazyKt.lazy(new Function0<AccountEditPresenter>() {
        @Override
        public AccountEditPresenter invoke() {
            return new AccountEditPresenter();
        }
    });
    public final Lazy nameValidator = LazyKt.lazy(new Function0<BabyNameValidator>() {
        @Override
        public BabyNameValidator invoke() {
            return new BabyNameValidator(getBinding().nameInput);
        }
    });

    /** The edited account; null while a new one is added. */
    public Account account;
    public DateTime birthday;
    /** The picture shown, and the one the account had when the screen opened. */
    public Uri pictureUri;
    public Uri savedPictureUri;

    public final BabyProfileLayout getBinding() {
        return (BabyProfileLayout) binding.getValue();
    }

    public final AccountEditPresenter getPresenter() {
        return (AccountEditPresenter) presenter.getValue();
    }

    /** The user whose babies these are: the selected family account, else the signed-in user. */
    public final String getUserUid() {
        // Falls back to the signed-in user when getUid2 returns null, and is null only if both
        // are.
        String uid = getUid2();
        return uid != null ? uid : FirebaseAuth.getInstance().getUid();
    }

    /** Picks a picture, then crops it; the result arrives in onActivityResult. */
    public static void startImageCrop(DalneNorActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public final void setPicture(Uri uri) {
        this.pictureUri = uri;
        if (uri == null) {
            getBinding().babyPhoto.setImageResource(R.drawable.ic_colorless_baby_90);
        } else {
            // Loaded as a bitmap: a new picture is saved from the one shown.
            Glide.with(this).asBitmap().load(uri).centerCrop().override(384, 384).into(getBinding().babyPhoto);
        }
    }

    public final void setBirthday(DateTime value) {
        this.birthday = value;
        EditText editText = getBinding().birthdayInput.getEditText();
        // Uses the device's date format. By the time onCreate calls this, BirthdayTextWatcher is
        // attached, so the setText here also runs that watcher.
        editText.setText(android.text.format.DateFormat.getDateFormat(this).format(value.toDate()));
    }

    /** Saving is offered once a name and a birthday are entered. */
    public final void refreshValidity() {
        EditText editText = getBinding().nameInput.getEditText();
        // A missing EditText counts as unnamed, and isBlank treats spaces alone as empty. Example:
        // the name "Mia" with no birthday leaves the bar unselected; picking a birthday then
        // selects it.
        boolean named = editText != null && !StringsKt.isBlank(editText.getText());
        // Only the selected state changes. The bar keeps its click listener either way.
        getBinding().saveBar.setSelected(named && birthday != null);
    }

    public final void hideLoading() {
        cancelPendingMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is dropped before the request code is looked at.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
            // The picked image is not shown yet; only the cropped result reaches setPicture.
            ImageCropperActivity.launch(this, data.getData());
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            Uri uri = data.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_URI");
            // A crop result without the URI extra keeps the current picture.
            if (uri != null) {
                setPicture(uri);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BabyProfileLayout views = getBinding();
        setContentView(views.getRoot());
        getPresenter().activityRef = new WeakReference<>(this);
        // Null means a new baby is being added, and the fill-in further down is then skipped.
        account = getIntent().getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");

        EditText name = views.nameInput.getEditText();
        EditText birthdayText = views.birthdayInput.getEditText();
        // The validator marks the field before refreshValidity reads the name, on every edit.
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((BabyNameValidator) nameValidator.getValue()).validate();
                refreshValidity();
            }
        });
        birthdayText.addTextChangedListener(new BirthdayTextWatcher(this));
        // The birthday is picked in a dialog, not typed.
        birthdayText.setOnClickListener(view -> new BirthdayPickerCoroutine(this, null).invoke(GlobalScope.INSTANCE, view, true, null));
        views.genderSelector.setCheckedChangeListener(new GenderChangeRefresh(this));
        views.birthdayOffsetSelector.setCheckedChangeListener(new RoleChangeRefresh(this));
        views.babyPhoto.setOnClickListener(new PicturePickerClickListener(this));
        views.photoContainer.setOnClickListener(new PicturePickerClickListener(this));
        views.saveBar.setOnClickListener(new SaveAccountClickListener(this));

        // The fields are filled after the watchers are attached, so these calls run them. The
        // name's setText validates and refreshes, and setBirthday runs BirthdayTextWatcher.
        if (account != null) {
            name.setText(account.getName());
            setBirthday(new DateTime(account.getBirthday()));
            views.genderSelector.setSelectPosition(account.getGender());
            views.birthdayOffsetSelector.setSelectPosition(account.getBirthdayOffset());
            // savedPictureUri stays null when the account has no picture. Until another picture is
            // chosen, it and pictureUri hold the same URI.
            if (account.getPicture() != null) {
                savedPictureUri = Uri.parse(account.getPicture());
                setPicture(savedPictureUri);
            }
            // The screen closes when the account is deleted meanwhile.
            ListenerRegistration registration = getPresenter().repository.getAccountStore()
                    .accountDocument(account.getUid(), account.getIndex())
                    .addSnapshotListener(new AccountDocumentListener(getPresenter()));
            // Kept on the presenter so that onDestroy can remove it.
            getPresenter().registration = registration;
        }
        // Also runs for a new baby, where no watcher has fired yet, so the bar starts unselected
        // with an empty name and no birthday.
        refreshValidity();
    }

    @Override
    public void onDestroy() {
        AccountEditPresenter presenter = getPresenter();
        // Null for a new baby, where nothing was registered. It is set to null after removal, so a
        // second pass has nothing to remove.
        if (presenter.registration != null) {
            presenter.registration.remove();
            presenter.registration = null;
        }
        // Cleared before super.onDestroy(), so the presenter finds null from here on.
        presenter.activityRef = null;
        super.onDestroy();
    }
}

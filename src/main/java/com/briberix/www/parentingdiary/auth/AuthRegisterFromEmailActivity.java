/*
 * Builds the registration form and keys a validator to each of its five text fields in
 * editTextWatchers. It gives every field, checkbox, picture and button a listener object that
 * receives this activity. The profile picture is either an image chosen through ACTION_GET_CONTENT
 * and loaded by Glide, or initials drawn from the first name in the avatar colour. photoUri
 * decides which is shown, and updateAvatarPlaceholder does nothing while it is set. The view, the
 * holder and the colour are built on first read. The holder reaches the activity through a weak
 * reference that onCreate sets and onDestroy clears.
 */
package com.briberix.www.parentingdiary.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.menu.authSettings.AvatarColorProvider;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import app.auth.EmailRegisterAuthHolder;
import app.auth.PrivacyPolicyClickListener;
import app.auth.RegisterCheckedChangeListener;
import app.auth.RegisterCheckedChangeListener2;
import app.auth.RegisterEditorActionListener;
import app.auth.RegisterEmailFocusCheckListener;
import app.auth.RegisterEmailFocusListener;
import app.auth.RegisterEmailFocusValidateListener;
import app.auth.RegisterFormWatcher;
import app.auth.RegisterFormWatcherAlt;
import app.auth.RegisterFormWatcherSecond;
import app.auth.RegisterFormWatcherWithUpdate;
import app.auth.RegisterOrShareFocusListener;
import app.auth.RegisterOrSignInFocusListener;
import app.auth.RegisterPhotoPickerListener;
import app.auth.RegisterSubmitListener;
import app.auth.RegisterUi;
import app.auth.SignInTypeActivity;
import app.channel.AccountNameValidator;
import app.channel.ConfirmPasswordValidator;
import app.channel.EmailValidator;
import app.channel.FieldValidator;
import app.channel.OptionalAccountNameValidator;
import app.channel.PasswordValidator;
import app.extensions.ViewClickHelper;
import app.glide.ParcelHelper;
import core.InitialsDrawable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Registration with e-mail: profile picture, last and first name, e-mail, password twice and the
 * agreements. A new user is signed up; an anonymous user's account is converted to this one.
 */
public final class AuthRegisterFromEmailActivity extends SignInTypeActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * onActivityResult matches this code to tell the picker's result from any other.
     */
    public static final int REQUEST_PICK_IMAGE = 27;

    public final Lazy binding = LazyKt.lazy(new Function0<RegisterUi>() {
        @Override
        public RegisterUi invoke() {
            return new RegisterUi(AuthRegisterFromEmailActivity.this);
        }
    });
    public final Lazy viewModel = LazyKt.lazy(new Function0<EmailRegisterAuthHolder>() {
        @Override
        public EmailRegisterAuthHolder invoke() {
            return new EmailRegisterAuthHolder();
        }
    });
    /** The validator of each field, by its EditText. */
    public final Map<View, FieldValidator> editTextWatchers = new LinkedHashMap<>();
    /** Colour of the initials shown while no picture is chosen. */
    public final Lazy avatarColor = LazyKt.lazy(AvatarColorProvider.INSTANCE);
    /** The chosen profile picture, or null for the initials. */
    public Uri photoUri;

    public final RegisterUi getBinding() {
        return (RegisterUi) binding.getValue();
    }

    public final EmailRegisterAuthHolder getViewModel() {
        return (EmailRegisterAuthHolder) viewModel.getValue();
    }

    /**
     * Returns the map itself, not a copy, so a change made through it is seen by this activity
     * too.
     */
    public final Map<View, FieldValidator> getEditTextWatchers() {
        return editTextWatchers;
    }

    /**
     * The chosen image comes back in onActivityResult under REQUEST_PICK_IMAGE, which passes it to
     * setPhotoUri.
     */
    public static void showImagePicker(AuthRegisterFromEmailActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * photoUri is assigned before the null check, so a null clears the choice first and
     * updateAvatarPlaceholder does not return early.
     */
    public final void setPhotoUri(Uri uri) {
        this.photoUri = uri;
        if (uri == null) {
            updateAvatarPlaceholder();
        } else {
            // Loaded as a bitmap: the submit sends the picture shown.
            Glide.with(this).asBitmap().load(uri).centerCrop().override(384, 384).into(getBinding().avatarImage);
        }
    }

    /** Without a chosen picture, shows the initials of the first name, or the default image. */
    public final void updateAvatarPlaceholder() {
        // Once a picture is chosen, later name edits leave it alone until setPhotoUri(null) clears
        // it.
        if (photoUri != null) {
            return;
        }
        String name = ParcelHelper.getEditTextString(getBinding().firstNameLayout);
        // isBlank treats an empty name and one of only spaces alike, and both show the default
        // image.
        if (StringsKt.isBlank(name)) {
            getBinding().avatarImage.setImageResource(R.drawable.ic_colorless_baby_90);
            return;
        }
        // The size 384 matches the Glide override in setPhotoUri, so initials and a chosen picture
        // come out the same size.
        InitialsDrawable.Builder builder = new InitialsDrawable.Builder(null);
        builder.width = 384;
        builder.height = 384;
        builder.fontSize = 160;
        builder.shape = new RectShape();
        builder.color = ((Number) avatarColor.getValue()).intValue();
        // The name is not blank here, so it has at least one character. "Al" keeps both letters,
        // "Anna" becomes "A" and "J" stays "J".
        builder.text = name.length() == 2 ? name.substring(0, 2) : name.substring(0, 1);
        InitialsDrawable drawable = new InitialsDrawable(builder, null);
        // Drawn into a bitmap, which is the picture the new account gets.
        Bitmap bitmap = Bitmap.createBitmap(384, 384, Bitmap.Config.ARGB_8888);
        // A Drawable starts with empty bounds and would draw nothing into the bitmap without this
        // call.
        drawable.setBounds(0, 0, 384, 384);
        drawable.draw(new Canvas(bitmap));
        getBinding().avatarImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result without data or another request code leaves the current
        // picture as it is.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setPhotoUri(data.getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterUi views = getBinding();
        setContentView(views.getRoot());
        // A WeakReference, so the holder does not keep a closed activity in memory.
        getViewModel().activityRef = new WeakReference<>(this);

        EditText lastName = views.lastNameLayout.getEditText();
        EditText firstName = views.firstNameLayout.getEditText();
        EditText email = views.emailLayout.getEditText();
        EditText password = views.passwordLayout.getEditText();
        EditText repassword = views.repasswordLayout.getEditText();
        // LinkedHashMap keeps insertion order, so iterating the map visits last name, first name,
        // e-mail, password and repeat in that order.
        editTextWatchers.put(lastName, new OptionalAccountNameValidator(views.lastNameLayout));
        editTextWatchers.put(firstName, new AccountNameValidator(views.firstNameLayout));
        editTextWatchers.put(email, new EmailValidator(views.emailLayout));
        editTextWatchers.put(password, new PasswordValidator(views.passwordLayout, 8, true));
        editTextWatchers.put(repassword, new ConfirmPasswordValidator(views.repasswordLayout, views.passwordLayout));

        // The names also renew the initials.
        lastName.addTextChangedListener(new RegisterFormWatcherWithUpdate(this));
        firstName.addTextChangedListener(new RegisterFormWatcherWithUpdate(this));
        email.addTextChangedListener(new RegisterFormWatcher(this));
        password.addTextChangedListener(new RegisterFormWatcherAlt(this));
        repassword.addTextChangedListener(new RegisterFormWatcherSecond(this));
        // A field is checked when it loses the focus.
        lastName.setOnFocusChangeListener(new RegisterEmailFocusCheckListener(this));
        firstName.setOnFocusChangeListener(new RegisterEmailFocusListener(this));
        email.setOnFocusChangeListener(new RegisterEmailFocusValidateListener(this));
        password.setOnFocusChangeListener(new RegisterOrShareFocusListener(this));
        repassword.setOnFocusChangeListener(new RegisterOrSignInFocusListener(this));
        repassword.setOnEditorActionListener(new RegisterEditorActionListener(this));

        views.ageCheckBox.setOnCheckedChangeListener(new RegisterCheckedChangeListener(this));
        views.agreeCheckBox.setOnCheckedChangeListener(new RegisterCheckedChangeListener2(this));
        views.avatarImage.setOnClickListener(new RegisterPhotoPickerListener(this));
        views.profileImageContainer.setOnClickListener(new RegisterPhotoPickerListener(this));
        views.privacyPolicyLink.setOnClickListener(new PrivacyPolicyClickListener(this));
        ViewClickHelper.setClickAction(views.registerButton, new RegisterSubmitListener(this));

        // Runs once after all listeners are attached, so the avatar shows the default image or the
        // current first name's initials before anything is typed.
        updateAvatarPlaceholder();
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy(), so the holder sees null from here on.
        getViewModel().activityRef = null;
        super.onDestroy();
    }
}

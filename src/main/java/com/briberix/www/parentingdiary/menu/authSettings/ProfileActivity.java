package com.briberix.www.parentingdiary.menu.authSettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.MiscUtils;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.briberix.www.parentingdiary.ParentingDiaryApplication;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;

import app.channel.AccountNameValidator;
import app.channel.EmailValidator;
import core.InitialsDrawable;
import app.channel.OptionalAccountNameValidator;

import app.extensions.ViewClickHelper;

import account.viewmodel.GlideRequestBuilder;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;


import app.glide.ParcelHelper;

import app.ui.setup.AvatarClickListener;
import app.ui.setup.ProfileNameWatcher;
import app.ui.setup.ProfileScreen;
import app.ui.setup.ProfileUpdater;
import app.ui.setup.SaveClickHandler;

import app.util.AppUtils;
import app.util.DisplayMetricsUtils;

/**
 *  Activity for editing the profile of the signed in user.
 */
public final class ProfileActivity extends ParentingDiaryBaseActivity {

    /**
     * Always 0; no flags are set by default.
     */
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    /** The binding views. */
    public final Lazy binding = LazyKt.lazy(new Function0<ProfileScreen>() {
        @Override
        public ProfileScreen invoke() {
            return new ProfileScreen(ProfileActivity.this);
        }
    });

    /**
     * The firebase auth instance.
     */
    public final Lazy firebaseAuth = LazyKt.lazy(ProfileFirebaseAuthProvider.INSTANCE);

    /** The business logic presenter. */
    public final Lazy presenter = LazyKt.lazy(ProfilePresenterProvider.INSTANCE);

    /** Get the business logic presenter. */
    public final ProfileUpdater getPresenter() {
        return (ProfileUpdater) this.presenter.getValue();
    }

    /** Get the cached binding views. */
    public final ProfileScreen getBinding() {
        return (ProfileScreen) this.binding.getValue();
    }

    /*
    **********************************
     Email and last name field states
    **********************************
     */

    /** Email form field validator. */
    public final Lazy nameValidator = LazyKt.lazy(new Function0<EmailValidator>() {
        // The field is named nameValidator but validates the email layout; the names of these
        // three validators do not match what they check.
        @Override
        public EmailValidator invoke() {
            return new EmailValidator(ProfileActivity.this.getBinding().emailLayout);
        }
    });

    /** Last name form field validator. */
    public final Lazy phoneValidator = LazyKt.lazy(new Function0<OptionalAccountNameValidator>() {
        @Override
        public OptionalAccountNameValidator invoke() {
            // The last name is optional, so an empty value passes this validator.
            return new OptionalAccountNameValidator(ProfileActivity.this.getBinding().lastNameLayout);
        }
    });

    /*
    ************************
     First name field state
    ************************
     */

    /** First name form field validator. */
    public final Lazy emailValidator = LazyKt.lazy(new Function0<AccountNameValidator>() {
        @Override
        public AccountNameValidator invoke() {
            return new AccountNameValidator(ProfileActivity.this.getBinding().firstNameLayout);
        }
    });

    /*
    **********************
     Image picker and URI
    **********************
     */

    /** Photo uri of the user when the screen was opened. */
    public Uri imageUri;

    /** Selected image uri. */
    public Uri selectedImageUri;

    /** Avatar placeholder color. */
    public final Lazy avatarColor = LazyKt.lazy(AvatarColorProvider.INSTANCE);

    /** Open the image picker. */
    public static final void openImagePicker(ProfileActivity activity) {
        // Picker settings are applied before c() opens it; the result comes back through
        // onActivityResult.
        com.sangcomz.fishbun.FishbunBuilder picker = ParcelHelper.createImagePicker(new com.sangcomz.fishbun.FishbunHost(activity, null, null), activity);
        picker.setMaxCount(1);
        picker.setMinCount(1);
        picker.start();
    }

    /** Update the thumbnail using the name. */
    public final void updateAvatarPreview() {
        // Don't update preview if image uri given.
        if (selectedImageUri != null){
            // A chosen photo takes priority, so typing a name never replaces it with initials.
            return;
        }
        // Cache current name.
        EditText editText = getBinding().firstNameLayout.getEditText();
        // Assumes the first-name layout has an EditText; a null here throws.
        String name = editText.getText().toString();

        // A blank name, including whitespace only, shows the default image instead of initials.
        if (kotlin.text.StringsKt.isBlank(name)) {
            // Set image drawable to placeholder if name is blank.
            getBinding().photo.setImageResource(R.drawable.ic_colorless_baby_90);

        } else {
            String placeholderInitials;
            // Two letters are used only when the name is exactly 2 characters long, e.g. "Al"
            // gives "Al" and "Anna" gives "A".
            if (name.length() == 2) {
                // Take first two chars as placeholder initials.
                placeholderInitials = name.substring(0, 2);
            } else {
                // Take first char as placeholder char.
                placeholderInitials = name.substring(0, 1);

            }
            // Create a square text drawable using placeholder initials and the avatar color.
            InitialsDrawable.Builder builder = new InitialsDrawable.Builder(null);
            // 384×384 matches the Glide override size used for photos, so both kinds of avatar
            // come out the same size.
            builder.width = 384;
            builder.height = 384;
            builder.fontSize = 160;
            // The color is picked once per activity through the lazy field, so initials keep one
            // color while the name is edited.
            int color = ((Number) avatarColor.getValue()).intValue();
            builder.shape = new RectShape();
            builder.color = color;
            builder.text = placeholderInitials;
            InitialsDrawable drawable = new InitialsDrawable(builder, null);
            // Set image drawable.
            getBinding().photo.setImageDrawable(drawable);
        }
    }

    /**
     * Apply the given resource id to the email field.
     *
     * @param resId Resource id
     */
    public final void setInputTint(int resId) {
        AppUtils.setErrorFromResource(this.getBinding().emailLayout, resId);
    }

    /** Set given URI to current image. */
    public final void setSelectedImage(Uri imageUri) {
        // Cache imageUri.
        selectedImageUri = imageUri;

        // A null uri clears the selection and goes back to initials or the placeholder.
        if (imageUri == null) {
            // If no imageUri given, update avatar preview to default state.
            updateAvatarPreview();

        } else {
            // If imageUri has a value, try to load it using glide.
            try {
                // Build the glide request for the image thumbnail.
                GlideRequestBuilder<Drawable> image = ParcelHelper.
                        glideWithContext(this).loadUri(imageUri).centerCrop().override(384, 384);
                // Set error and placeholder drawables.
                GlideRequestBuilder<Drawable> placeholderRequest = image.error(getDrawable(R.drawable.ic_colorless_baby_90));

                // The placeholder shows while loading and the error drawable on failure; an
                // exception thrown while building the request is ignored and the old image stays.
                placeholderRequest.placeholder(getDrawable(R.drawable.ic_colorless_baby_90)).into(getBinding().photo);

            } catch (Exception ignored) {

            }
        }
    }

    /** On activity result, from the image picker. */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        Uri uri;

        // 27 is the picker request code and -1 is RESULT_OK; a cancelled result leaves the current
        // image as it is.
        if (request == 27 && result == -1) {
            if (data != null) {
                ArrayList mImageUriList = data.getParcelableArrayListExtra("intent_path");

                if (mImageUriList != null) {
                    // Only the first uri returned by the picker is used.
                    uri = (Uri) kotlin.collections.CollectionsKt.firstOrNull(mImageUriList);
                } else {
                    uri = null;
                }
            } else {
                uri = null;
            }
            // Load uri to view.
            setSelectedImage(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Catch resources from screen binding.
        ProfileScreen views = getBinding();

        // Set content view.
        setContentView(views.getRoot());

        // Set save click listener.
        ViewClickHelper.setClickAction(views.saveButton, new SaveClickHandler(this));

        // Tapping the photo area opens the image picker through the listener.
        views.photoContainer.setOnClickListener(new AvatarClickListener(this));

        // Set text edit listener.
        TextView nameText = views.firstNameLayout.getEditText();
        if (nameText != null) {
            nameText.addTextChangedListener(new ProfileNameWatcher(this));
        }

        // Falls back to the user cached in the application, read under its lock, when FirebaseAuth
        // has no current user.
        FirebaseUser user;

        // Catch user from current user variable.
        user = ((FirebaseAuth) this.firebaseAuth.getValue()).getCurrentUser();

        if (user == null) {
            synchronized(ParentingDiaryApplication.userLock) {
                user = ParentingDiaryApplication.cachedUser;
            }
        }

        // Assert not null pointer.
        Objects.requireNonNull(user);

        // Catch content view of activity from views and set user properties in field.
        ProfileScreen activityViews = getBinding();

        // Get primary sign in provider.
        String provider = MiscUtils.getPrimaryProviderId(user);

        Drawable drawableMutable;
        Drawable mutatedDrawable;
        DisplayMetrics metrics;
        EditText editPadding1;

        // A switch on the string hash; each case checks equals() too, because different strings
        // can share a hash.
        switch (provider.hashCode()) {
            case -2095271699:
                if (!provider.equals("apple.com")) {
                    break;
                }
                editPadding1 = activityViews.emailLayout.getEditText();

                if (editPadding1 != null) {
                    Context context2 = editPadding1.getContext();
                    metrics = DisplayMetricsUtils.getDisplayMetrics(context2, "resources");

                    // 8dp turned into pixels, e.g. 16px at a density of 2.0.
                    editPadding1.setCompoundDrawablePadding((int) (8 * metrics.density));

                    Context context3 = editPadding1.getContext();
                    drawableMutable = context3.getDrawable(R.drawable.ic_apple_24dp);
                    // Tint the icon with a color taken from the field.
                    mutatedDrawable = drawableMutable.mutate();
                    ColorFilter colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            androidx.activity.p_2.p(editPadding1), BlendModeCompat.SRC_ATOP);
                    mutatedDrawable.setColorFilter(colorFilter);

                    editPadding1.setCompoundDrawablesWithIntrinsicBounds(mutatedDrawable, null, null, null);
                }
                break;

            case -1536293812:
                if (!provider.equals("google.com")) {
                    break;
                }
                editPadding1 = activityViews.emailLayout.getEditText();

                if (editPadding1 != null) {
                    Context context3 = editPadding1.getContext();
                    metrics = DisplayMetricsUtils.getDisplayMetrics(context3, "resources");

                    editPadding1.setCompoundDrawablePadding((int) (8 * metrics.density));

                    editPadding1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_google_24dp, 0, 0, 0);
                }
                break;

            case -364826023:
                if (!provider.equals("facebook.com")) {
                    break;
                }
                editPadding1 = activityViews.emailLayout.getEditText();

                if (editPadding1 != null) {
                    Context context3 = editPadding1.getContext();
                    metrics = DisplayMetricsUtils.getDisplayMetrics(context3, "resources");

                    editPadding1.setCompoundDrawablePadding((int) (8 * metrics.density));

                    editPadding1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rect_facebook_24dp, 0, 0, 0);
                }
                break;

            default:
        }

        // The email is filled in for every provider, after any provider icon is set.
        EditText editPadding = activityViews.emailLayout.getEditText();

        if (editPadding != null) {
            editPadding.setText(MiscUtils.getUserEmail(user));
        }

        // The display name is stored as "<last name>|<first name>".
        editPadding = activityViews.lastNameLayout.getEditText();

        // The text before "|" is the last name; a display name without "|" leaves the last name
        // empty.
        if (editPadding != null) {
            String displayName = user.getDisplayName();
            String splitName;
            String lastName;
            if (displayName != null && kotlin.text.StringsKt.contains(displayName, "|", false) && (splitName = user.getDisplayName()) != null) {
                lastName = (String) kotlin.text.StringsKt.split(splitName, new String[]{"|"}, false, 0).get(0);
            } else {
                lastName = null;
            }
            editPadding.setText(lastName);
        }

        editPadding = activityViews.firstNameLayout.getEditText();

        // With "|" the text after it is the first name; without it the whole display name is the
        // first name, e.g. "Doe|Jane" gives "Jane" and "Jane" gives "Jane".
        if (editPadding != null) {
            String firstName = null;
            String displayName = user.getDisplayName();
            if (displayName != null && kotlin.text.StringsKt.contains(displayName, "|", false)) {
                String splitName = user.getDisplayName();
                if (splitName != null) {
                    // Index 1 is read directly, so a display name with "|" always has a second
                    // part, even if it is empty.
                    firstName = (String) kotlin.text.StringsKt.split(splitName, new String[]{"|"}, false, 0).get(1);
                }
            } else {
                firstName = user.getDisplayName();
            }
            editPadding.setText(firstName);
        }

        // The first photo load runs before imageUri is stored, so imageUri keeps the value from
        // when the screen opened.
        this.setSelectedImage(user.getPhotoUrl());

        this.imageUri = (user.getPhotoUrl());

        this.getPresenter().activity = new java.lang.ref.WeakReference<>(this);
    }

    /** Detach the view from the presenter. */
    @Override
    public void onDestroy() {
        // Detaches the activity so the presenter does not call into it after it is destroyed.
        getPresenter().activity = null;
        super.onDestroy();
    }

}

/*
 * Shows an image in a crop view, lets the user crop and rotate it, and returns the outcome to the
 * caller that started it through launch. The source URI travels under a single extra key. launch
 * puts it in the intent, onCreate reads it from the saved state or else from the intent extras,
 * and onSaveInstanceState writes it back, so a recreated activity follows the same path. Network
 * URLs are fetched with Glide into the crop view, while other URIs are loaded by the crop view
 * itself. When cropping completes, onCropImageComplete sets either a cancelled result or an OK
 * result carrying the lazily created output URI, then leaves through the back-press dispatcher.
 */
package com.briberix.www.parentingdiary.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.appcompat.app.AppCompatActivity;
import app.glide.ParcelHelper;
import cropper.CancelClickListener;
import cropper.CropImageViewTarget;
import app.cropper.ui.CropRotationDialogView;
import cropper.DoneClickListener;
import cropper.RotationChangeListener;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import account.viewmodel.GlideRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.Dispatcher;
import kotlin.Lazy;

import java.io.File;
import java.util.Date;

public final class ImageCropperActivity extends ParentingDiaryBaseActivity implements CropImageView.OnCropImageCompleteListener {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Starts the cropper for a result with request code 1000, so the caller's onActivityResult
     * receives either RESULT_CANCELED or RESULT_OK with the output URI under the same extra key.
     */
    public static void launch(AppCompatActivity activity, Uri uri) {
        Intent intent = new Intent(activity, ImageCropperActivity.class);
        intent.putExtra("com.briberix.www.parentingdiary.ARGUMENT_URI", uri);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * The view is built on the first getBinding call, which onCreate makes only after a source URI
     * has been found, so an early finish does not create it here.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> {
        return new CropRotationDialogView(ImageCropperActivity.this);
    });

    /**
     * Set by the first crop-complete callback, after which later callbacks return at once, so the
     * result is set and the screen left only once.
     */
    public boolean resultDelivered;
    public Uri imageUri;
    // Target file for the cropped image inside the cache directory
    public final Lazy outputUri$delegate = LazyKt.lazy((Function0)(new Function0() {
        @Override
        public Object invoke() {
            File outputDir = new File(ImageCropperActivity.this.getCacheDir(), "/images/");
            if(!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // The file is named by the current time in milliseconds when first read. Lazy caches
            // the value, so every later read in this instance, including the one in
            // onCropImageComplete, yields the same file.
            return Uri.fromFile((File) (new File(outputDir, String.valueOf((new Date()).getTime()))));
        }
    }));

    public final CropRotationDialogView getBinding() {
        return (CropRotationDialogView)this.binding$delegate.getValue();
    }

    @Override
    public void onCropImageComplete(CropImageView imageView, CropImageView.CropResult result){
        if (this.resultDelivered) {
            return;
        } else {
            this.resultDelivered = true;
            // A null result and an unsuccessful crop are both treated as a cancel.
            if (result == null || !result.isSuccessful()) {
                this.setResult(RESULT_CANCELED);
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            Intent data = (new Intent()).putExtra("com.briberix.www.parentingdiary.ARGUMENT_URI", (Uri)this.outputUri$delegate.getValue());
            // -1 is Activity.RESULT_OK, and the extra carries the cached output URI.
            this.setResult(-1, data);
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start there is no saved state, so the launch intent's extras are read
        // instead; both carry the URI under the same key.
        if (savedInstanceState == null) {
            savedInstanceState = this.getIntent().getExtras();
        }

        Uri localUri = savedInstanceState != null ? (Uri) savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_URI") : null;
        // Without a source URI there is nothing to crop, so the activity closes before any view is
        // set up.
        if (localUri == null) {
            this.finish();
        } else {
            this.imageUri = localUri;
            this.setContentView(this.getBinding().getRoot());
            this.getBinding().cropImageView.setOnCropImageCompleteListener(this);
            Uri uri = this.imageUri;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uri");
            }

            // isNetworkUrl accepts http and https URLs, and these go through Glide; any exception
            // thrown while the request is set up here is caught and ignored.
            if (URLUtil.isNetworkUrl(uri.toString())) {
                try {
                    GlideRequestBuilder<Bitmap> requestBuilder = ParcelHelper.glideWith(this).asBitmap();
                    Uri uri1 = this.imageUri;
                    if (uri1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                    }

                    requestBuilder.loadUri(uri1).into(new CropImageViewTarget(this, this.getBinding().cropImageView));
                } catch (Exception exceptions) {
                    ;
                }

            } else {
                // Local URIs are decoded by the crop view asynchronously, with completion reported
                // to the Dispatcher.
                this.getBinding().cropImageView.setOnSetImageUriCompleteListener(new Dispatcher(this));
                CropImageView param = this.getBinding().cropImageView;
                uri = this.imageUri;
                if (uri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                }

                param.setImageUriAsync(uri);
            }

            CropRotationDialogView it = this.getBinding();
            it.doneButton.setOnClickListener(new DoneClickListener(this));
            it.cancelButton.setOnClickListener(new CancelClickListener(this));
            it.rotationDialog.setCheckedChangeListener(new RotationChangeListener(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        Uri imageUri = this.imageUri;
        if (imageUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
        }

        // Saved under the launch key so that onCreate, reading the saved state first, finds the
        // same URI after recreation.
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_URI", imageUri);
        super.onSaveInstanceState(outState);
    }
}

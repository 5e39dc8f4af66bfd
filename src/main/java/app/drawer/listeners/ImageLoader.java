package app.drawer.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.MediaUtilsKt;

/**
 * Sets images on ImageViews through an optional loader callback.
 */

public class ImageLoader {

    /**
     * The callback that does the actual image work.
     */
    public interface Callback {
        /**
         * Called when an ImageView is reset.
         */
        void showPlaceholder(ImageView imageView);

        /**
         * Creates the placeholder drawable that is passed to setImage.
         *
         * @param ctx the context
         * @param tag optional tag, null when called from this class
         * @return the placeholder drawable
         */
        Drawable createPlaceholder(Context ctx, String tag);

        /**
         * Called whenever an image should be loaded into an ImageView.
         *
         * @param imageView the target imageView
         * @param uri       the URI to the image which should be set
         * @param placeholder a placeholder drawable
         * @param tag       optional tag, null when called from this class
         */
        void setImage(ImageView imageView, Uri uri, Drawable placeholder, String tag);
    }

    public static ImageLoader instance;

    /**
     * The loader handling the calls, may be null
     */
    public Callback loader;

    /**
     * The URI schemes this loader handles
     */
    public List<String> allowedSchemes = MediaUtilsKt.listOfElements(new String[]{"http", "https"});

    /**
     * Creates a new ImageLoader
     *
     * @param loader the set loader
     * @param marker unused
     */
    public ImageLoader(Callback loader, DefaultConstructorMarker marker) {
        // A null loader is allowed; calls then do nothing beyond the scheme check.
        this.loader = loader;
    }

    /**
     * Passes the imageView to the loader to be reset
     *
     * @param imageView the imageView to reset
     */
    public final void reset(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");

        if (loader != null) {
            // Copied to a local so the null check and the call use the same reference.
            Callback callback = loader;
            callback.showPlaceholder(imageView);
        }
    }

    /**
     * Loads the image at the uri into the imageView if its scheme is allowed.
     *
     * @param imageView   the imageView in which the image will be loaded into
     * @param uri         the uri of the drawable which should be loaded
     * @param tag         not used
     * @return true if the uri has an allowed scheme, else false
     */
    public boolean loadIfSupported(ImageView imageView, Uri uri, String tag) {
        // Only uri is checked here. imageView is dereferenced only when the scheme matches and a
        // loader is set.
        Intrinsics.checkParameterIsNotNull(uri, "uri");

        boolean loaded = false;
        String scheme = uri.getScheme();
        // A uri without a scheme gives null, which matches neither default entry, so the method
        // returns false.
        if (allowedSchemes.contains(scheme)) {
            // True means the scheme is allowed, even when no loader is set and nothing gets
            // loaded.
            loaded = true;
            if (loader != null) {
                Callback callback = loader;
                Context context = imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "imageView.context");
                // A new placeholder is created for every load.
                Drawable placeholder = callback.createPlaceholder(context, null);
                callback.setImage(imageView, uri, placeholder, null);
            }
        }
        return loaded;
    }
}

/*
 * Hides the platform InputContentInfo behind one interface with two implementations. On API 25 and
 * up, calls go to a wrapped platform object; below that, a plain holder keeps the content URI,
 * description and link URI. Callers read these values and call requestPermission the same way on
 * either, and getInputContentInfo yields the platform object or null.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl info;

    /**
     * Picks the implementation from the running SDK, so the same arguments give a platform-backed
     * object on API 25 and up.
     */
    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.info = new Api25Info(uri, clipDescription, uri2);
        } else {
            this.info = new LegacyInputContentInfo(uri, clipDescription, uri2);
        }
    }

    public InputContentInfoCompat(InputContentInfoImpl inputContentInfoImpl) {
        this.info = inputContentInfoImpl;
    }

    public static final class Api25Info implements InputContentInfoImpl {
        public final InputContentInfo inputContentInfo;

        /**
         * Wraps an existing platform object; anything that is not an InputContentInfo throws
         * ClassCastException here.
         */
        public Api25Info(Object obj) {
            this.inputContentInfo = (InputContentInfo) obj;
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public void requestPermission() {
            this.inputContentInfo.requestPermission();
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public Object getInputContentInfo() {
            return this.inputContentInfo;
        }

        /**
         * Builds a new platform object from the three values; the first outer constructor uses it
         * only on API 25 and up.
         */
        public Api25Info(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
        }
    }

    /**
     * getInputContentInfo returns Object, which CallbackHandler casts back to InputContentInfo.
     */
    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Object getInputContentInfo();

        Uri getLinkUri();

        void requestPermission();
    }

    /**
     * Below API 25 there is no platform object: the three values are kept as given,
     * requestPermission does nothing and getInputContentInfo returns null.
     */
    public static final class LegacyInputContentInfo implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyInputContentInfo(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public void requestPermission() {
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        // InputContentInfoCompat.InputContentInfoImpl
        public Object getInputContentInfo() {
            return null;
        }
    }
}

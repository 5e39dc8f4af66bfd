/*
 * Only a namespace for UploadedImage, an immutable holder of three strings. The outer class has a
 * private constructor.
 */
package store;

/**
 * Pictures uploaded to storage.
 */
public final class ImageStore {
    private ImageStore() {
    }

    /** One uploaded picture: its index, the address it was read from and its download address. */
    public static final class UploadedImage {
        public final String index;
        public final String downloadUrl;
        public final String url;

        /**
         * The argument order is index, downloadUrl, url, which differs from the order described
         * above.
         */
        public UploadedImage(String index, String downloadUrl, String url) {
            this.index = index;
            this.downloadUrl = downloadUrl;
            this.url = url;
        }
    }
}

// Stand-in for Firebase Storage's StorageMetadata: the content type a file is stored with.
package com.google.firebase.storage;

public class StorageMetadata {
    /** The content type, as a value that is set or not. */
    public c_2<String> f = c_2.a(null);

    public StorageMetadata() {
    }

    public StorageMetadata(StorageMetadata original, boolean fullMetadata, Object storage) {
        this.f = original.f;
    }

    public String getContentType() {
        return f.value;
    }

    /** A metadata value and whether it was set. */
    public static final class c_2<T> {
        public final boolean userProvided;
        public final T value;

        private c_2(T value, boolean userProvided) {
            this.userProvided = userProvided;
            this.value = value;
        }

        public static <T> c_2<T> a(T defaultValue) {
            return new c_2<>(defaultValue, false);
        }

        public static <T> c_2<T> b(T value) {
            return new c_2<>(value, true);
        }
    }

    /**
     * Only the content type can be set, while the library's Builder also sets cache control,
     * content encoding, custom metadata and other fields.
     */
    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder setContentType(String contentType) {
            metadata.f = c_2.b(contentType);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(metadata, false, null);
        }
    }
}

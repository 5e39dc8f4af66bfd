package ads.client;

import android.os.IInterface;

/**
 * Binder interface of the builder of native ad loaders.
 */
public interface AdLoaderBuilder extends IInterface {
}

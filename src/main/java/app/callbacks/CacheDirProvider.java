/*
 * Returns the application's cache directory, reading the context held in AppState each time call()
 * runs.
 */
package app.callbacks;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CacheDirProvider implements Callable {
    public static final CacheDirProvider INSTANCE = new CacheDirProvider();

    @Override
    public final Object call() {
        Context context = AppState.applicationContext;
        return context.getCacheDir();
    }
}

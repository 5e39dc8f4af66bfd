package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Holds the main-looper handler setup; reflection lets async handlers be made on platforms that
 * hide the public factory.
 */
internal object AsyncHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * The init block runs once on first access to the object, and any reflection failure is
     * swallowed.
     */
    init { // Wrap the main looper in an async handler; a failure is ignored
        runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }.getOrNull()
    }

    /**
     * Creates a handler for [looper]; with [async] set, its messages are asynchronous where the
     * platform allows it, through [Handler.createAsync] or the hidden async constructor.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Reflection is used even on API 28+, where createAsync is public.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    val ctor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                    // The hidden constructor takes (looper, callback, async); passing true marks
                    // messages asynchronous so they skip sync barriers.
                    ctor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // When the hidden constructor is absent, this falls back to an ordinary
                    // synchronous handler.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}

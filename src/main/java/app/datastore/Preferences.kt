/*
 * Pairs a read-only preferences snapshot type with an editable map behind it, plus a flag
 * recording whether that map has been frozen.
 */
package app.datastore

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A snapshot of key-value preferences kept in a DataStore.
 */
abstract class Preferences internal constructor() {
    abstract fun asMap(): Map<String, Any>
}

/**
 * The preferences an edit works on; PreferenceDataStore freezes every result it stores, marking
 * it as a stored snapshot.
 */
class MutablePreferences internal constructor(
    private val preferencesMap: MutableMap<String, Any>,
    startFrozen: Boolean
) : Preferences() {
    /**
     * An AtomicBoolean, so a freeze on one thread is seen by others; freeze only ever sets it and
     * nothing here clears it.
     */
    private val frozen = AtomicBoolean(startFrozen)

    /**
     * A read-only view of the live map rather than a copy, so later changes to preferencesMap show
     * through it.
     */
    override fun asMap(): Map<String, Any> = Collections.unmodifiableMap(preferencesMap)

    fun freeze() {
        frozen.set(true)
    }
}

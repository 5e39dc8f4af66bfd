/*
 * Wraps a Preferences DataStore so each transform result is frozen before the delegate stores it.
 * The result must be a MutablePreferences, or the cast throws. Other calls pass straight through.
 */
package app.datastore

import androidx.datastore.core.DataStore

internal class PreferenceDataStore constructor(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> by delegate {

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences =
        delegate.updateData { prefs ->
            transform(prefs).also { (it as MutablePreferences).freeze() }
        }
}

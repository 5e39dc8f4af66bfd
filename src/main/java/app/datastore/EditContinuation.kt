/*
 * Runs block on a mutable copy of the current preferences inside updateData, and stores and
 * returns that copy.
 */
package app.datastore

import androidx.datastore.core.DataStore

suspend fun DataStore<Preferences>.edit(
    block: suspend MutablePreferences.() -> Unit
): Preferences = updateData {
    val current = it.asMap().toMutableMap()
    val mutablePreferences = MutablePreferences(current, false)
    block.invoke(mutablePreferences)
    mutablePreferences
}

/*
 * Suspend helpers that run single reads and edits against an accessor's DataStore, plus factories
 * for accessors with an identity mapper or a given mapper.
 */
package app.datastore2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

internal suspend fun loadValue(accessor: PreferenceAccessor<*>): Any? {
    val data = accessor.dataStore.data
    // first() takes the current snapshot and then stops collecting, so this reads once instead of
    // observing.
    val preferences = data.first()
    return accessor.readValue(preferences)
}

internal suspend fun loadData(accessor: PreferenceAccessor<*>) {
    // Applies PreferenceRemoveAction to the mutable preferences inside one edit transaction.
    accessor.dataStore.edit { PreferenceRemoveAction(accessor)(it) }
}

internal suspend fun writeValue(accessor: PreferenceAccessor<*>, value: Any?) {
    // A null value, or one that the mapper turns into null, removes the key. See WriteValueAction.
    accessor.dataStore.edit { WriteValueAction(accessor, value)(it) }
}

@Suppress("UNCHECKED_CAST")
internal fun createAccessor(
    dataStore: DataStore<Preferences>,
    key: Preferences.Key<*>
): PreferenceAccessor<Any?> {
    return PreferenceAccessor<Any?>(dataStore, key as Preferences.Key<Any>, IdentityMapper())
}

@Suppress("UNCHECKED_CAST")
internal fun createAccessor(
    dataStore: DataStore<Preferences>,
    key: Preferences.Key<*>,
    mapper: ValueMapper
): PreferenceAccessor<Any?> {
    return PreferenceAccessor<Any?>(dataStore, key as Preferences.Key<Any>, mapper)
}

package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * An accessor that stores and reads the key's values unchanged, typed by the key.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createPlainAccessor(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): PreferenceAccessor<T> =
    PreferenceAccessor(dataStore, key as Preferences.Key<Any>, IdentityMapper())

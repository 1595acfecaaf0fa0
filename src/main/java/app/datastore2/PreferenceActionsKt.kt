/*
 * Helpers that work through a PreferenceFlowHolder's accessor: one-shot reads that fall back to
 * the default, writes, and a factory that builds a holder around an identity-mapped accessor.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal suspend fun readOrDefault(holder: PreferenceFlowHolder<*>): Any? {
    return loadValue(holder.accessor) ?: holder.defaultValue
}

internal suspend fun writeValue(holder: PreferenceFlowHolder<*>, value: Any?) {
    writeValue(holder.accessor, value)
}

/**
 * The key is cast to Key<Any> without a check, so the default's type T is never compared with the
 * key's type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> createPreferenceHolder(dataStore: DataStore<Preferences>, key: Preferences.Key<*>, default: T): PreferenceFlowHolder<T> {
    return PreferenceFlowHolder(PreferenceAccessor<Any?>(dataStore, key as Preferences.Key<Any>, IdentityMapper()), default)
}

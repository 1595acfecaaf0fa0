package app.datastore2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * An accessor that stores and reads the key's values unchanged, typed by the key.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createPlainAccessor(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): PreferenceAccessor<T> =
    PreferenceAccessor(dataStore, key as Preferences.Key<Any>, IdentityMapper())

/** Reads the accessor's current value once; null when the key is missing or can't be read. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> PreferenceAccessor<T>.loadValue(): T? = loadValue(this) as T?

/** Stores [value] under the accessor's key; null removes the key. */
suspend fun <T> PreferenceAccessor<T>.writeValue(value: T?) = writeValue(this, value)

/** Reads the accessor's current value once. */
internal suspend fun getValueOnce(accessor: PreferenceAccessor<*>): Any? = loadValue(accessor)

/** Removes the accessor's key from the store. */
internal suspend fun removeValue(accessor: PreferenceAccessor<*>) = loadData(accessor)

/** Removes the accessor's key from the store. */
suspend fun <T> PreferenceAccessor<T>.loadData() = loadData(this)

/** An accessor of this store that keeps the key's values unchanged, typed by the key. */
fun <T> DataStore<Preferences>.createAccessor(key: Preferences.Key<T>): PreferenceAccessor<T> =
    createPlainAccessor(this, key)

/** An accessor of this store whose values [mapper] converts to and from what the store keeps. */
fun DataStore<Preferences>.createAccessor(key: Preferences.Key<*>, mapper: ValueMapper): PreferenceAccessor<Any?> =
    createAccessor(this, key, mapper)

/** A [ValueMapper] whose read values are of type [T]. */
interface TypedValueMapper<T> : ValueMapper

/** An accessor of this store whose values [mapper] converts, typed by the mapper. */
@JvmName("createTypedAccessor")
fun <T> DataStore<Preferences>.createAccessor(key: Preferences.Key<*>, mapper: TypedValueMapper<T>): PreferenceAccessor<T> =
    createAccessor(this, key, mapper)

/** An accessor whose values [mapper] converts, typed by the mapper. */
@Suppress("UNCHECKED_CAST")
internal fun <T> createAccessor(dataStore: DataStore<Preferences>, key: Preferences.Key<*>, mapper: TypedValueMapper<T>): PreferenceAccessor<T> =
    PreferenceAccessor(dataStore, key as Preferences.Key<Any>, mapper)

/** The holder's current value, or its default when the key is missing. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> PreferenceFlowHolder<T>.readOrDefault(): T = readOrDefault(this) as T

/** Stores [value] under the holder's key; null removes the key. */
suspend fun <T> PreferenceFlowHolder<T>.writeValue(value: T?) = writeValue(this, value)

package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore2.PreferenceAccessor
import app.datastore2.TypedValueMapper

/** An accessor of this store that keeps the key's values unchanged, typed by the key. */
fun <T> DataStore<Preferences>.createAccessor(key: Preferences.Key<T>): PreferenceAccessor<T> =
    app.datastore2.createPlainAccessor(this, key)

/** An accessor of this store that keeps objects of type [T] as the strings [converter] makes. */
@Suppress("UNCHECKED_CAST")
fun <T> DataStore<Preferences>.createObjectAccessor(key: Preferences.Key<String>, converter: TypedValueMapper<T>): PreferenceAccessor<T> =
    PreferenceAccessor(this, key as Preferences.Key<Any>, converter)

/** Reads the accessor's current value once; null when the key is missing or can't be read. */
suspend fun <T> PreferenceAccessor<T>.load(): T? = loadValue()

/** Stores [value] under the accessor's key; null removes the key. */
suspend fun <T> PreferenceAccessor<T>.write(value: T?) = writeValue(value)

/** Removes the accessor's key from the store. */
suspend fun <T> PreferenceAccessor<T>.remove() = app.datastore2.loadData(this)

package datastore

import app.datastore2.PreferenceAccessor

/**
 * Reads the accessor's current value once; null when the key is missing or can't be read.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> PreferenceAccessor<T>.loadValue(): T? = app.datastore2.loadValue(this) as T?

/**
 * Stores [value] under the accessor's key; null removes the key.
 */
suspend fun <T> PreferenceAccessor<T>.writeValue(value: T?) = app.datastore2.writeValue(this, value)

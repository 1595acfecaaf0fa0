package app.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore2.PreferenceAccessor
import app.datastore2.SharedPreferencesMigrator
import app.datastore2.createAccessor
import app.datastore2.loadValue as accessorLoadValue
import app.datastore2.writeValue as accessorWriteValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A preferences file on DataStore named by [getName], built by the app's [SharedPreferencesMigrator]:
 * by default its migrations copy the SharedPreferences file of the same name in.
 */
abstract class DataStorePreferences(context: Context) {
    abstract fun getName(): String

    private inner class Store(context: Context) : SharedPreferencesMigrator(context) {
        override fun getSharedPreferencesName(): String = getName()

        @Suppress("UNCHECKED_CAST")
        override fun getMigrations(): List<DataMigration<Preferences>> =
            this@DataStorePreferences.getMigrations() as List<DataMigration<Preferences>>

        fun defaultMigrations(): List<DataMigration<Preferences>> = super.getMigrations()
    }

    private val store = Store(context)

    /** The migrations run before the file is first read (DataStore DataMigrations). */
    open fun getMigrations(): List<Any?> = store.defaultMigrations()

    fun getDataStore(): DataStore<Preferences> = store.dataStore

    /** Loads the store, which runs the migrations. */
    suspend fun migrate() = store.migrate()
}

/** One key of a DataStore preferences file, read and written as [T]. */
class PreferenceState<T>(private val accessor: PreferenceAccessor<T>) {
    /** Every stored value of the key; null while it is missing. */
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<T?> get() = accessor.getFlow().map { it as T? }

    /** The current value, null when missing. */
    suspend fun loadValue(): T? = accessor.accessorLoadValue()

    /** Stores [value]; null removes the key. */
    suspend fun writeValue(value: T?) = accessor.accessorWriteValue(value)
}

fun <T> preferenceState(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): PreferenceState<T> =
    PreferenceState(dataStore.createAccessor(key))

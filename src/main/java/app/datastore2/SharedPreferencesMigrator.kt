/*
 * Base class for stores that move a named SharedPreferences file into a DataStore of the same
 * name. The DataStore is created on first access from the provider, an IO-backed supervisor scope
 * and the list from getMigrations. migrate forces the migration to run, and clear empties the
 * store.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class SharedPreferencesMigrator(
    private val dataStoreProvider: StoreProvider
) {
    @JvmOverloads
    constructor(
        context: Context,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null
    ) : this(PreferencesStoreProvider(context, corruptionHandler))

    abstract fun getSharedPreferencesName(): String

    /**
     * SupervisorJob stops one failed child from cancelling the scope the DataStore runs in.
     */
    private val scope = CoroutineScope((SupervisorJob() + Dispatchers.IO))

    private val dataStoreLazy =
        lazy {
            dataStoreProvider
                .createDataStore(
                    scope = scope,
                    fileName = getSharedPreferencesName(),
                    migrations = getMigrations(),
                )
        }

    val dataStore: DataStore<Preferences> by dataStoreLazy

    open fun getMigrations(): List<DataMigration<Preferences>> {
        return listOf(
            SharedPreferencesMigration(
                context = dataStoreProvider.context,
                sharedPreferencesName = getSharedPreferencesName(),
            )
        )
    }

    suspend fun migrate() {
        // DataStore runs its migrations before the first read or write, so an empty edit triggers
        // them.
        dataStore.edit { }
    }

    /** Removes every stored value (the user's data is cleared). */
    suspend fun clear() {
        dataStore.edit { it.clear() }
    }
}

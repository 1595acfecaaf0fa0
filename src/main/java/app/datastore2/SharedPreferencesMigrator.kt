package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import app.data.produce.FunctionDataProducer
import app.ui6.DataStoreEditor
import app.ui6.JobFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class SharedPreferencesMigrator(
    private val dataStoreProvider: StoreProvider
) {
    @JvmOverloads
    constructor(
        context: Context,
        corruptionHandler: FunctionDataProducer? = null
    ) : this(PreferencesStoreProvider(context, corruptionHandler))

    abstract fun getSharedPreferencesName(): String

    /**
     * This scope belongs to the instance and runs the store's work on the IO dispatcher.
     */
    private val scope = CoroutineScope((JobFactory.newJob() + Dispatchers.IO))

    /**
     * The store is lazy so the abstract and open methods are not called during construction,
     * before the subclass is ready.
     */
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

    /**
     * The default migration copies the SharedPreferences of the same name into the store.
     */
    open fun getMigrations(): List<DataMigration<Preferences>> {
        return listOf(
            SharedPreferencesMigration(
                context = dataStoreProvider.context,
                sharedPreferencesName = getSharedPreferencesName(),
            )
        )
    }

    /**
     * Any edit loads the store, which applies the migrations first.
     */
    suspend fun migrate() {
        DataStoreEditor.edit(dataStore, PreferencesEditAction(2, null))
    }
}

/*
 * Abstracts DataStore creation so that SharedPreferencesMigrator can accept any provider. Each
 * provider builds a store from a file name, a scope and migrations, and exposes its context.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

abstract class StoreProvider(val context: Context) {
    abstract fun createDataStore(
        scope: CoroutineScope,
        fileName: String,
        migrations: List<DataMigration<Preferences>>,
    ): DataStore<Preferences>
}

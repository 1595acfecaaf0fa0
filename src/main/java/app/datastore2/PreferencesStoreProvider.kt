/*
 * Builds a Preferences DataStore for a file name. It wires in the migrations, the caller's scope
 * and a corruption handler, and gets the file from StoreFactory type 0.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class PreferencesStoreProvider(
    context: Context,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
) : StoreProvider(context) {
    override fun createDataStore(
        scope: CoroutineScope,
        fileName: String,
        migrations: List<DataMigration<Preferences>>,
    ): DataStore<Preferences> {
        // When no handler is supplied, corruption is reported and the data is replaced with empty
        // preferences through CorruptFileHandler.
        val handler = corruptionHandler ?: ReplaceFileCorruptionHandler(CorruptFileHandler(fileName))
        return PreferenceDataStoreFactory.create(
            handler,
            migrations,
            scope,
            { StoreFactory(context, 0, fileName)() as File })
    }
}

package app.datastore2

import android.content.Context
import app.data.produce.FunctionDataProducer
import app.ui6.UiHelpers
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

internal class PreferencesStoreProvider(
    context: Context,
    private val corruptionHandler: FunctionDataProducer?,
) : StoreProvider(context) {
    override fun createDataStore(
        scope: CoroutineScope,
        fileName: String,
        migrations: List<DataMigration<Preferences>>,
    ): DataStore<Preferences> {
        // A supplied corruption handler takes priority. Otherwise the corruption is reported and
        // the store is reset to empty.
        val handler = corruptionHandler ?: FunctionDataProducer(CorruptFileHandler(fileName))
        // Type 0 makes the factory produce the DataStore file for fileName.
        return UiHelpers.createDataStore(
            handler,
            migrations,
            scope,
            StoreFactory(context, 0, fileName))
    }
}

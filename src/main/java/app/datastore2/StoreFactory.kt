package app.datastore2

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile

// Type 0 produces the DataStore file, any other type the SharedPreferences.
internal class StoreFactory(
    private val context: Context,
    private val type: Int,
    private val name: String,
) : () -> Any {
    /**
     * The result is untyped, so callers must cast it to match the type they passed.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> context.preferencesDataStoreFile(name)
            else -> context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }
}

package database

import android.content.Context
import java.io.File

/** Keeps a store's files in its own folder, [name], under the app's files directory. */
open class DatabaseHelper(context: Context, name: String) {
    val directory: File = File(context.filesDir, name).apply { mkdirs() }
}

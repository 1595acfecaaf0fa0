/*
 * Opens the database helper named "guides" and exposes its directory path.
 */
package app.guides6

import android.content.Context
import database.DatabaseHelper

/** Local storage for guides. */
class GuidesStore(context: Context) : DatabaseHelper(context, "guides") {
    val guidesDirectory: String
        get() = directory.path
}

package datastore

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences file from before its DataStore stores, named [name]: where
 * [app.migration.OldPreferencesMigration] copies old values from.
 */
class PreferencesDataStore(context: Context, name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

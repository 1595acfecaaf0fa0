/*
 * Wraps a MutablePreferences instance so it can be passed around as one object.
 */
package app.datastore2

import androidx.datastore.preferences.core.MutablePreferences

internal class PreferencesHolder(val preferences: MutablePreferences)

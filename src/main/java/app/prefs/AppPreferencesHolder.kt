/*
 * Holds one AppPreferences instance as a read-only property and has no behavior of its own.
 */
package app.prefs

import app.preferences.AppPreferences

class AppPreferencesHolder(
    val appPreferences: AppPreferences,
)

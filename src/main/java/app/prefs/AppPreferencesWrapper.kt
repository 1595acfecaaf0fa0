/*
 * Wraps one AppPreferences instance in a read-only property and adds no behavior.
 */
package app.prefs

import app.preferences.AppPreferences

class AppPreferencesWrapper(
    val appPreferences: AppPreferences,
)

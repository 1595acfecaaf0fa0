/*
 * Wraps an AppPreferences instance and exposes it as prefsManager.
 */
package app.reminder2

import app.preferences.AppPreferences

class PrefsHolder(
    val prefsManager: AppPreferences
)

/*
 * Wraps an AppPreferences instance, exposed as prefsManager, in a public holder class.
 */
package app.prompt2

import app.preferences.AppPreferences

class PrefsManagerHolder(
    val prefsManager: AppPreferences,
)

/*
 * Wraps an AppPreferences instance, exposed as a public read-only property.
 */
package app.settings

import app.preferences.AppPreferences

class AppPreferencesReader(
    val appPreferences: AppPreferences
) {

}

/*
 * Wraps an AppPreferences instance, through which ShouldShowLegalPopupInteractor reads the stored
 * acceptance date.
 */
package app.timing

import app.preferences.AppPreferences

class AppPreferencesHolder(
    val appPreferences: AppPreferences,
)

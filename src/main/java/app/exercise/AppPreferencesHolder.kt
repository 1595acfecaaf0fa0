package app.exercise

import app.preferences.AppPreferences

/** Holds the [AppPreferences] instance. */
class AppPreferencesHolder(
    val appPreferences: AppPreferences
)

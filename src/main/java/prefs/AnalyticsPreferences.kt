package prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The preferences AnalyticsManager reads its licence flag from. */
class AnalyticsPreferences(context: Context) {
    @Suppress("DEPRECATION")
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}

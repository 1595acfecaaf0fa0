package app.notification

import android.content.SharedPreferences

class PrefsValueReader(
    private val settings: DebugPrefs,
    private val mode: Int
) : (SharedPreferences) -> Any? {

    /**
     * Modes 0 and 1 pick a field; any other value reads isUserForcePaid.
     */
    override fun invoke(prefs: SharedPreferences): Any? = when (mode) {
        0 -> settings.actualZenletoFlowName
        1 -> settings.isNeedToShowIdentifiers
        else -> settings.isUserForcePaid
    }
}

package coroutines

import app.session.AppJson
import app.datastore2.loadValue
import app.onboarding5.OnboardingPreferencesStore
import onboarding4.WellfunnelData

/**
 * Holds the onboarding preferences store.
 */
class GoalPrefs(private val prefsManager: OnboardingPreferencesStore) {

    /** What the web funnel stored for its user, or null when it stored nothing. */
    suspend fun getWellfunnelData(): WellfunnelData? =
        (loadValue(prefsManager.wellFunnelTempUserFlow) as String?)?.let {
            AppJson.json.decodeFromString(WellfunnelData.serializer(), it)
        }

    /** The web funnel's stored answers as the JSON it stored, or null: sent as funnel_data on sign-up. */
    suspend fun getToken(): String? = loadValue(prefsManager.wellFunnelTempUserFlow) as String?
}

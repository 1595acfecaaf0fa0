/*
 * Serialises the profile to JSON and writes it to the store that OnboardingLoader reads, and a
 * null profile writes null.
 */
package app.device

import app.session.AppJson
import app.datastore2.writeValue
import app.onboarding5.OnboardingPreferencesStore
import onboarding4.OnBoardingUser

class OnboardingSaver(
    private val prefsManager: OnboardingPreferencesStore,
) {
    suspend fun saveProfile(value: OnBoardingUser?) {
        val s: String? = value?.let { AppJson.json.encodeToString(OnBoardingUser.serializer(), it) }
        prefsManager.tempUserFlow.writeValue(s)
    }
}

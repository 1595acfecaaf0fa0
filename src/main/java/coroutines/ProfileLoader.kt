/*
 * Turns the web funnel's stored JSON into an onboarding user. loadProfile reads the string behind
 * wellFunnelTempUserFlow, decodes it as WellfunnelData and maps each answer onto an OnBoardingUser
 * field. Funnel string keys are matched against enum keys, so a missing or unknown answer becomes
 * null; units instead fall back to the locale.
 */
package coroutines

import app.session.AppJson as JsonConfig
import app.datastore2.loadValue
import app.gender.ExperienceLevel
import app.gender.Gender
import app.onboarding5.OnboardingPreferencesStore
import onboarding4.BodyType
import onboarding4.FitnessLevelChoice
import onboarding4.Gender as GenderChoice
import onboarding4.OnBoardingUser
import onboarding4.WellfunnelData
import units2.MeasurementSystem
import java.time.LocalDate

class ProfileLoader(private val prefsManager: OnboardingPreferencesStore) {
    suspend fun loadProfile(): OnBoardingUser? {
        // When nothing is stored, the load returns null before any decoding.
        val wellFunnelJson = loadValue(prefsManager.wellFunnelTempUserFlow) as String? ?: return null
        val wellFunnel = JsonConfig.json.decodeFromString(WellfunnelData.serializer(), wellFunnelJson)

        return wellFunnel?.let { wellfunnel ->
            val ageInYears = wellfunnel?.data?.age?.toInt()
            // Only an age is known, so the birthday is January 1 of the year that many years back;
            // an age of 30 gives the first day of the year thirty before the current one.
            val birthday = ageInYears?.let {
                val currentYear = java.time.LocalDate.now().year
                LocalDate.of(currentYear - it, 1, 1)
            }

            val fitnessLevel = wellfunnel.data?.fitnessLevel
                ?.let { level ->
                    ExperienceLevel.values().find { it.key == level }
                }
            // The string key first picks an ExperienceLevel, then the choice whose fitnessLevel
            // equals it; an unknown key leaves fitnessLevel null, which then matches only an entry
            // whose fitnessLevel is null, if one exists.
            val fitnessLevelChoice = wellfunnel.data?.fitnessLevel?.let {
                FitnessLevelChoice.entries.find { it.fitnessLevel == fitnessLevel }
            }

            // Only the exact strings METRIC and IMPERIAL are recognized; null, other casing or any
            // other value takes the locale default.
            val units = when (wellfunnel.data?.unitSystem) {
                "METRIC" -> MeasurementSystem.METRIC
                "IMPERIAL" -> MeasurementSystem.IMPERIAL
                else -> MeasurementSystem.fromDefaultLocale()
            }

            OnBoardingUser(
                birthday = birthday,
                fitnessLevel = fitnessLevelChoice,
                gender = wellfunnel.data?.gender
                    ?.let { genderKey ->
                        val gender = Gender.values().find { it.key == genderKey }
                        // Same two-step match as fitness level: the key picks a Gender, then the
                        // choice that wraps it.
                        GenderChoice.entries.find { it.gender == gender }
                    },
                weight = wellfunnel.data?.weight?.toDouble(),
                targetWeight = wellfunnel.data?.targetWeight?.toDouble(),
                height = wellfunnel.data?.height?.toDouble(),
                units = units,
                targetBodyType = wellfunnel.data?.targetBodyType?.let { key ->
                    BodyType.values().find { it.key == key }
                }
            )
        }
    }
}

/*
 * Reads the saved onboarding profile JSON from the preferences store and turns it into an
 * OnBoardingUser. load first tries a strict decode against the current model, and if that throws,
 * parseProfile reads the JSON object key by key. In that fallback, each field is decoded on its
 * own, so a bad or absent field becomes null instead of failing the whole profile. The quiz
 * answers in fitnessLevelAnswersA are mapped from their string keys to quiz enums by hand. If both
 * paths fail, the error goes to cachedState when it is set, and load returns null.
 */
package app.device

import onboarding4.WellnessGoal
import app.session.AppJson
import app.datastore2.loadValue
import app.ui6.cachedState
import app.onboarding5.OnboardingPreferencesStore
import app.serialization.LocalDateSerializer
import units2.Units
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import onboarding4.ActualBodyType
import onboarding4.FaceZone
import onboarding4.HappyWeight
import onboarding4.Meals
import onboarding4.Motivation
import onboarding4.ObFitnessLevel
import onboarding4.ObGender
import onboarding4.ObProblemZone
import onboarding4.ObProblemZoneB
import onboarding4.Occasion
import onboarding4.OnBoardingUser
import onboarding4.QuizAnswer
import onboarding4.QuizQuestion
import onboarding4.Sleep
import onboarding4.TargetBodyType
import onboarding4.Unfortunately
import onboarding4.Water
import onboarding4.YogaLevel
import onboarding4.YogaType

class OnboardingLoader(
    private val prefsManager: OnboardingPreferencesStore,
) {
    private companion object {
        /**
         * Yields null both when the element is absent (null receiver) and when decoding throws,
         * which is how one malformed field is kept from aborting the rest of the profile.
         */
        private fun <T> JsonElement?.decodeOrNull(serializer: KSerializer<T>): T? =
            this?.let { runCatching { AppJson.json.decodeFromJsonElement(serializer, it) }.getOrNull() }

        /**
         * Throws if the string is not a JSON object or if units is missing or unreadable. It also
         * throws when a fitnessLevelAnswersA value is not an object, since jsonObject is used
         * there. Every other field falls back to null.
         */
        private fun parseProfile(json: String): OnBoardingUser {
            val root = AppJson.json.decodeFromString(JsonObject.serializer(), json)
            return OnBoardingUser(
                birthday = root["birthday"].decodeOrNull(LocalDateSerializer),
                problemZones = root["problemZones"].decodeOrNull(ListSerializer(serializer<ObProblemZone>())),
                problemZonesB = root["problemZonesB"].decodeOrNull(ListSerializer(ObProblemZoneB.serializer())),
                fitnessLevel = root["fitnessLevel"].decodeOrNull(serializer<ObFitnessLevel>()),
                gender = root["gender"].decodeOrNull(serializer<ObGender>()),
                weight = root["weight"].decodeOrNull(Double.serializer()),
                targetWeight = root["targetWeight"].decodeOrNull(Double.serializer()),
                height = root["height"].decodeOrNull(Double.serializer()),
                units = root["units"].decodeOrNull(serializer<Units>())
                    ?: error("unknown unit ${root["units"]}"),
                actualBodyType = root["actualBodyType"].decodeOrNull(serializer<ActualBodyType>()),
                targetBodyType = root["targetBodyType"].decodeOrNull(serializer<TargetBodyType>()),
                yogaLevel = root["yogaLevel"].decodeOrNull(serializer<YogaLevel>()),
                fitnessLevelAnswersA = (root["fitnessLevelAnswersA"] as? JsonObject)?.mapNotNull { (key, value) ->
                    val question = when (key) {
                        "life_style" -> QuizQuestion.LIFESTYLE
                        "bending_to_knees" -> QuizQuestion.BENDING_KNESS
                        "walk_daily" -> QuizQuestion.WALK_DAILY
                        "squats_pushups" -> QuizQuestion.SQUATS_PUSHUPS
                        else -> null
                    } ?: return@mapNotNull null
                    // Entries are dropped, not failed, when the question key is unknown, when
                    // "apiKey" is absent, or when the apiKey is unknown. For example,
                    // {"walk_daily": {"apiKey": "1_2_hours"}} becomes WALK_DAILY to WALK_1_2.
                    val apiKey = value.jsonObject["apiKey"]?.jsonPrimitive?.content ?: return@mapNotNull null
                    // The answer is chosen by apiKey alone and is not checked against the
                    // question, so any listed answer can pair with any listed question.
                    val answer = when (apiKey) {
                        "I_cant" -> QuizAnswer.BENDING_CANT
                        "less_than_20" -> QuizAnswer.PUSHUPS_20
                        "more_than_2_hours" -> QuizAnswer.WALK_MORE_2
                        "less_than_1_hour" -> QuizAnswer.WALK_LESS_1
                        "with_palms" -> QuizAnswer.BENDING_PALMS
                        "with_fingertips" -> QuizAnswer.BENDING_FINGER
                        "1_2_hours" -> QuizAnswer.WALK_1_2
                        "no" -> QuizAnswer.LIFESTYLE_NO
                        "yes" -> QuizAnswer.LIFESTYLE_YES
                        "20_35" -> QuizAnswer.PUSHUPS_20_35
                        "i_dont_know" -> QuizAnswer.PUSHUPS_DONT_KNOW
                        "more_than_35" -> QuizAnswer.PUSHUPS_35
                        else -> null
                    } ?: return@mapNotNull null
                    // A missing or non-object fitnessLevelAnswersA gives a null map, while an
                    // object with no recognised entries gives an empty map. Distinct JSON keys map
                    // to distinct questions, so toMap never overwrites an entry.
                    question to answer
                }?.toMap(),
                fenvaRix = root["fenvaRix"].decodeOrNull(ListSerializer(FaceZone.serializer())),
                yogaType = root["yogaType"].decodeOrNull(serializer<YogaType>()),
                occasion = root["occasion"].decodeOrNull(serializer<Occasion>()),
                occasionDate = root["occasionDate"].decodeOrNull(LocalDateSerializer),
                sleep = root["sleep"].decodeOrNull(serializer<Sleep>()),
                water = root["water"].decodeOrNull(serializer<Water>()),
                meals = root["meals"].decodeOrNull(serializer<Meals>()),
                happyWeight = root["happyWeight"].decodeOrNull(serializer<HappyWeight>()),
                motivation = root["motivation"].decodeOrNull(serializer<Motivation>()),
                unfortunately = root["unfortunately"].decodeOrNull(SetSerializer(serializer<Unfortunately>())),
                tags = (root["tags"] as? JsonArray)?.mapNotNull { el ->
                    // Tags come from the "tags" array. Entries that don't read as a WellnessGoal
                    // are skipped.
                    el.decodeOrNull(serializer<WellnessGoal>())
                }
            )
        }
    }

    /**
     * Returns null when nothing is stored, since loadValue gives null there. The strict model
     * decode runs first, and parseProfile runs only if it throws. If parseProfile also throws, its
     * exception replaces the first one in the Result.
     */
    suspend fun load(): OnBoardingUser? {
        return prefsManager.tempUserFlow.loadValue()
            ?.let { json ->
                runCatching { AppJson.json.decodeFromString(OnBoardingUser.serializer(), json) }
                    // Falls back to field-by-field parsing when the stored JSON doesn't match the current model.
                    .recoverCatching { parseProfile(json) }
            }
            ?.onFailure {
                // When cachedState is null the failure is dropped without a report, and in both
                // cases load still returns null.
                cachedState?.invoke(it)
            }
            ?.getOrNull()
    }
}

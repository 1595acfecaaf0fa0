/*
 * Each feature is paired with the string key required by KeyedOption, and the companion groups
 * certain features into two fixed sets. ALL_FEATURES, ALL_GUIDES, PLAN, WORKOUT_BUILDER and SERIES
 * belong to neither set.
 */
package app.onboarding11

import app.options.KeyedOption

enum class Feature(override val key: String) : KeyedOption {

    ALL_FEATURES(key = "all_features"),
    ALL_GUIDES(key = "all_guides"),
    PLAN(key = "plan"),
    WORKOUT_BUILDER(key = "workout_builder"),
    SERIES(key = "general_series"),
    FACE(key = "face"),
    FAT_BURN(key = "fatburn"),
    SEVENMIN(key = "sevenmin"),
    BELLY(key = "belly"),
    SOFA(key = "sofa"),
    BREATHING(key = "breathing"),
    MEDITATION(key = "meditation"),
    NUTRITION_DIET(key = "nutrition_diet"),
    NUTRITION_FASTING(key = "nutrition_fasting"),
    HABIT_BUILDING(key = "habit_building"),
    MOTIVATION(key = "motivation");


    companion object {
        @JvmField
        val SPECIAL_SERIES_FEATURES: Set<Feature> = setOf(
            FACE, FAT_BURN, SEVENMIN, BELLY, SOFA, BREATHING, MEDITATION
        )
        @JvmField
        val COURSES_FEATURES: Set<Feature> = setOf(
            NUTRITION_DIET, NUTRITION_FASTING, HABIT_BUILDING, MOTIVATION
        )
    }

}

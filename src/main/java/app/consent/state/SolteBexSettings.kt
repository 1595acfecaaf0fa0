/*
 * Holds the settings chosen for a personal plan, with two nested option enums that pair display
 * titles with numeric values. PlanDuration is identified by its day count. PracticeDuration is
 * identified by a string key and carries an inclusive duration range.
 */
package app.consent.state

import app.R
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.navigation.WorkoutStyle
import enums.IdentifiedEnum
import app.options.KeyedOption
import app.training.InstructorType
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import kotlin.ranges.IntRange

data class SolteBexSettings(
    val fitnessLevel: ExperienceLevel,
    val problemZones: List<BodyArea>,
    val planDuration: PlanDuration,
    val practiceDuration: PracticeDuration,
    val savasanaEnabled: Boolean,
    val isActivePlan: Boolean,
    val planType: WorkoutStyle,
    val instructor: InstructorType?,
) {

    /**
     * Entries are declared from shortest to longest, so their ordinal and values() order follow
     * the day count.
     */
    enum class PlanDuration(val title: UiText, val days: Int) : IdentifiedEnum {
        DAYS_14(ResourceString(R.string.personal_plan_duration_14), 14),
        DAYS_21(ResourceString(R.string.personal_plan_duration_21), 21),
        DAYS_28(ResourceString(R.string.personal_plan_duration_28), 28),
        DAYS_30(ResourceString(R.string.personal_plan_duration_30), 30),
        ;

        /**
         * The id equals the day count, so DAYS_21 has id 21; ids stay unique only while no two
         * entries share a day count.
         */
        override val id: Int
            get() = days
    }

    /**
     * Each durationRange is inclusive and spans 61 values: DURATION_10_15 covers 600 through 660.
     */
    enum class PracticeDuration(
        override val key: String,
        val titleShort: UiText,
        val titleFull: UiText,
        val durationRange: IntRange,
    ) : KeyedOption {
        DURATION_10_15("10_15_min",
            titleShort = ResourceString(R.string.personal_plan_practice_duration_10_short),
            titleFull = ResourceString(R.string.personal_plan_practice_duration_10_full),
            durationRange = IntRange(600, 660),
        ),
        DURATION_15_20(key = "15_20_min",
            titleShort = ResourceString(R.string.personal_plan_practice_duration_15_short),
            titleFull = ResourceString(R.string.personal_plan_practice_duration_15_full),
            durationRange = IntRange(900, 960),
        ),
        DURATION_20_25(key = "20_25_min",
            titleShort = ResourceString(R.string.personal_plan_practice_duration_20_short),
            titleFull = ResourceString(R.string.personal_plan_practice_duration_20_full),
            durationRange = IntRange(1200, 1260),
        ),
        DURATION_25_30(key = "25_30_min",
            titleShort = ResourceString(R.string.personal_plan_practice_duration_25_short),
            titleFull = ResourceString(R.string.personal_plan_practice_duration_25_full),
            durationRange = IntRange(1500, 1560),
        ),
    }
}

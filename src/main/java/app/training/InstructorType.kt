/*
 * Lists four instructors, each with a KeyedOption key, two string resource ids and an analytics
 * label. The companion maps a workout style, together with an optional instructor and gender, to a
 * PlanType.
 */
package app.training

import androidx.annotation.StringRes
import com.bralerio.R
import app.gender.Gender
import app.navigation.PlanType
import app.navigation.WorkoutStyle
import options.KeyedOption

enum class InstructorType(
    override val key: String,
    @param:StringRes val instructorName: Int,
    @param:StringRes val planTitle: Int,
    val analyticsKey: String
) : KeyedOption {
    ANKE(
        key = "mira",
        instructorName = 2131886284,
        planTitle = R.string.my_chair_yoga_plan,
        analyticsKey = "Mira"
    ),
    JOHN(
        key = "paul",
        instructorName = 2131886285,
        planTitle = R.string.training_alternative_chair_yoga_text,
        analyticsKey = "Paul"
    ),
    SOMATIC_MALE(
        key = "male",
        instructorName = 2131886380,
        planTitle = 2131886380,
        analyticsKey = "somatic_male"
    ),
    SOMATIC_FEMALE(
        key = "female",
        instructorName = 2131888011,
        planTitle = 2131888011,
        analyticsKey = "somatic_female"
    ),
    ;

    /**
     * True only for the two SOMATIC constants.
     */
    fun isInternalInstructor(): Boolean {
        return this == SOMATIC_FEMALE || this == SOMATIC_MALE
    }

    companion object {
        fun resolveYogaType(
            yogaType: WorkoutStyle,
            instructor: InstructorType?,
            gender: Gender?
        ): PlanType {
            // The when has no else branch, so a new WorkoutStyle constant will not compile until
            // it gets a case here.
            return when (yogaType) {
                WorkoutStyle.CLASSIC -> PlanType.CLASSIC
                WorkoutStyle.CHAIR_YOGA -> {
                    when (instructor) {
                        // Only JOHN selects his own plan. Any other instructor, including null or
                        // a somatic one, falls back to the ANKE plan.
                        JOHN -> PlanType.CHAIR_YOGA_JOHN
                        else -> PlanType.CHAIR_YOGA_ANKE
                    }
                }

                WorkoutStyle.WALL_PILATES -> PlanType.WALL_PILATES
                WorkoutStyle.SOFA_YOGA -> PlanType.SOFA_YOGA
                WorkoutStyle.SOMATIC_YOGA -> {
                    // Either test is enough on its own: gender MALE with instructor SOMATIC_FEMALE
                    // still yields SOMATIC_YOGA_MALE. A null gender with a null instructor yields
                    // the female plan.
                    return if (gender == Gender.MALE || instructor == SOMATIC_MALE) {
                        PlanType.SOMATIC_YOGA_MALE
                    } else {
                        PlanType.SOMATIC_YOGA_FEMALE
                    }
                }
            }
        }
    }

}

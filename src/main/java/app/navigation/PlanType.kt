package app.navigation

import app.gender.Gender

/** The kinds of personal plan; [key] is the plan's branch key. */
enum class PlanType(val key: String) {
    CLASSIC("classic"),
    CHAIR_YOGA_ANKE("chair_yoga_anke"),
    CHAIR_YOGA_JOHN("chair_yoga_john"),
    WALL_PILATES("wall_pilates"),
    SOFA_YOGA("sofa_yoga"),
    SOMATIC_YOGA_FEMALE("somatic_yoga_female"),
    SOMATIC_YOGA_MALE("somatic_yoga_male"),
;

    companion object {
        /** The plans offered to a user of [gender]: every plan, with the somatic plan of that gender only. */
        fun typesFor(gender: Gender): List<PlanType> = entries.filter {
            it != if (gender == Gender.MALE) SOMATIC_YOGA_FEMALE else SOMATIC_YOGA_MALE
        }
    }
}

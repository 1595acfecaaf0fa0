package app.ui6

import app.navigation.PlanType
import app.navigation.WorkoutStyle

/** The workout style of a plan: the inverse of InstructorType.resolveYogaType, without instructor. */
val PlanType.yogaType: WorkoutStyle
    get() = when (this) {
        PlanType.CLASSIC -> WorkoutStyle.CLASSIC
        PlanType.CHAIR_YOGA_ANKE, PlanType.CHAIR_YOGA_JOHN -> WorkoutStyle.CHAIR_YOGA
        PlanType.WALL_PILATES -> WorkoutStyle.WALL_PILATES
        PlanType.SOFA_YOGA -> WorkoutStyle.SOFA_YOGA
        PlanType.SOMATIC_YOGA_FEMALE, PlanType.SOMATIC_YOGA_MALE -> WorkoutStyle.SOMATIC_YOGA
    }

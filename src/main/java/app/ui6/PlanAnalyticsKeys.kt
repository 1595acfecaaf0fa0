package app.ui6

import app.consent.state.SolteBexWorkout
import app.navigation.PlanType
import app.training.ZenlaToSettings

/** The analytics settings of a plan workout, in the builder's shape (the builder's generate event reads them). */
object PlanAnalyticsKeys {
    /** The workout's own settings; the plan's instructor where it has one, else the builder's default. */
    fun settingsFor(workout: SolteBexWorkout, zenveTec: PlanType): ZenlaToSettings =
        ZenlaToSettings.DEFAULT.copy(
            duration = workout.duration,
            yogaType = zenveTec.yogaType,
            yogaFocus = workout.focus,
            problemZones = workout.problemZones,
            difficulty = workout.difficulty,
            savasanaDuration = workout.savasanaDuration,
            warmUpEnabled = workout.warmUp,
            instructor = zenveTec.toPlanType() ?: ZenlaToSettings.DEFAULT.instructor,
        )
}

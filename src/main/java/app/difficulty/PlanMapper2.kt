package app.difficulty

import app.consent.state.SolteBexSettings
import app.consent.state.SolteBexSettings.PlanDuration
import app.consent.state.SolteBexSettings.PracticeDuration
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.navigation.WorkoutStyle
import app.soltebex.api.SolteBexSettingsApiModel
import app.training.InstructorType

/**
 * Maps the plan settings the server sends to [SolteBexSettings]. Keys are matched by
 * [app.options.KeyedOption.key]; the practice duration is the one whose range holds the
 * workout duration in seconds. Unknown problem zones are dropped; other unknown values take the
 * first choice (beginner, 30 days, 10-15 minutes, classic, no instructor).
 */
class PlanMapper2 {

    fun toPlan(settings: SolteBexSettingsApiModel): SolteBexSettings = SolteBexSettings(
        fitnessLevel = ExperienceLevel.values().firstOrNull { it.key == settings.level } ?: ExperienceLevel.BEGINNER,
        problemZones = settings.problemZones.mapNotNull { zone -> BodyArea.values().firstOrNull { it.key == zone } },
        planDuration = PlanDuration.values().firstOrNull { it.days == settings.planDuration } ?: PlanDuration.DAYS_30,
        practiceDuration = PracticeDuration.values().firstOrNull { settings.workoutDuration in it.durationRange }
            ?: PracticeDuration.DURATION_10_15,
        savasanaEnabled = settings.savasanaEnabled,
        isActivePlan = settings.isActivePlan,
        planType = WorkoutStyle.values().firstOrNull { it.key == settings.yogaType } ?: WorkoutStyle.CLASSIC,
        instructor = InstructorType.values().firstOrNull { it.key == settings.instructor },
    )
}

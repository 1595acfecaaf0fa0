package app.plan.mapping

import app.training.ZenlaToSettings
import workout.model.ZenlaToStoredSettings

/**
 * The way back of [PlanMapper]: builder settings as stored in the builder prefs (keys, whole seconds).
 */
class WorkoutSettingsMapper {
    fun map(from: ZenlaToSettings): ZenlaToStoredSettings = ZenlaToStoredSettings(
        durationSeconds = from.duration.seconds.toInt(),
        yogaType = from.yogaType.key,
        yogaFocus = from.yogaFocus.key,
        problemZones = from.problemZones.map { it.key },
        difficulty = from.difficulty.key,
        savasanaDurationSeconds = from.savasanaDuration.seconds.toInt(),
        warmUpEnabled = from.warmUpEnabled,
        instructor = from.instructor.key,
    )
}

/*
 * Pairs the settings preferences with a settings mapper and adds no behaviour.
 */
package app.workout2

import app.plan.mapping.WorkoutSettingsMapper
import app.workout.prefs.ZenlaToPrefs

class ZenlaToSettingsHolder(
    val prefsManager: ZenlaToPrefs,
    val zenlaToSettingsMapper: WorkoutSettingsMapper
)

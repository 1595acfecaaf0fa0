package app.debugmenu2

import app.onboarding11.Feature
import app.prefs5.DebugSettings
import kotlinx.coroutines.flow.Flow

/**
 * What the app reads from the debug menu: whether it is on, its stored settings, the workout
 * preview config and the debug user features.
 */
interface DebugMenuInterface {
    val prefsManager: DebugSettings

    fun isDebugMenuAvailable(): Boolean

    fun getWorkoutPreviewConfig(): Flow<WorkoutPreviewDebugConfig?>

    fun getDebugUserFeatures(): Flow<Set<Feature>>
}

/*
 * Writes one boolean flag into the stored workout preview config. Each call reloads the current
 * state from the owner, copies it with a single field replaced, and stores the result as JSON
 * through owner.debugPrefManager. Because the state is reloaded before every write, flags set by
 * earlier calls are kept.
 */
package app.debug.settings

import app.debugmenu2.WorkoutPreviewDebugConfig
import core.JsonHolder

/**
 * Update function used in [WorkoutPreviewItem]
 */
class ConfigUpdateCallback(
    val owner: WorkoutPreviewItem,
    val caseIndex: Int
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        // caseIndex picks the field to change: 0 is showAllBlocks, 1 is showAllExercises and 2 is
        // showIds. Any other value, including a negative one, changes showDuration.
        when (caseIndex) {
            0 -> owner.debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                WorkoutPreviewDebugConfig.serializer(),
                owner.loadPreviewState().copy(showAllBlocks = booleanValue)
            )

            1 -> owner.debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                WorkoutPreviewDebugConfig.serializer(),
                owner.loadPreviewState().copy(showAllExercises = booleanValue)
            )

            2 -> owner.debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                WorkoutPreviewDebugConfig.serializer(),
                owner.loadPreviewState().copy(showIds = booleanValue)
            )

            else -> {
                owner.debugPrefManager.workoutPreviewConfig = JsonHolder.json.encodeToString(
                    WorkoutPreviewDebugConfig.serializer(),
                    owner.loadPreviewState().copy(
                        showDuration = booleanValue
                    )
                )
            }
        }
    }
}

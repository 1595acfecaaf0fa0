/*
 * Four workout preview debug flags, all false by default, handled by a hand-written serializer.
 */
package app.debugmenu2

import kotlinx.serialization.Serializable

@Serializable(with = WorkoutPreviewDebugConfigSerializer::class)
data class WorkoutPreviewDebugConfig(
    val showAllBlocks: Boolean = false,
    val showAllExercises: Boolean = false,
    val showIds: Boolean = false,
    val showDuration: Boolean = false,
)

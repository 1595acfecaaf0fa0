/*
 * Groups exercises into a block that has a type and a loop count.
 */
package app.workout.domain

import app.exercise3.BlockExercisePlayer.BlockType
import app.exercise3.Exercise

data class WorkoutBlock(
    val id: Int,
    val loopCount: Int,
    val blockType: BlockType,
    val exercises: List<Exercise>,
)

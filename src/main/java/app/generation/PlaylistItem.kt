/*
 * One playlist entry, placing an exercise at a position within a block, with optional media, video
 * time range and completion flag; loading state starts as InQueue but may be null.
 */
package app.generation

import app.exercise3.BlockExercisePlayer.BlockType
import app.exercise3.Exercise
import exercise.media.ExerciseMediaData
import exercise.video.TimeRange

data class PlaylistItem(
    val position: Int,
    val blockIndex: Int,
    val exercise: Exercise,
    val blockExerciseId: Int,
    val blockExerciseType: BlockType,
    val exerciseMediaData: ExerciseMediaData? = null,
    val isCompleted: Boolean = false,
    val exerciseVideo: TimeRange? = null,
    val loadingState: PlaylistItemState? = PlaylistItemState.InQueue
)

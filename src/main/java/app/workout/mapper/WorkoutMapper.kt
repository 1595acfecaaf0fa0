/*
 * Turns API workout models into domain workouts. map walks each block and its exercises. It looks
 * up enum entries by their string keys, turns second counts into Duration or Int, and turns the
 * finished flag into a WorkoutStatus. mapList applies map to each result in order. The mapper
 * holds no state.
 */
package app.workout.mapper

import app.exercise3.ActivityDataType
import app.exercise3.ActivityType
import app.exercise3.BlockExercisePlayer
import app.exercise3.ExerciseYogaPlayer
import app.prompt.Audio
import app.prompt.PromptSection
import app.workout.api.WorkoutApiModel
import app.workout.domain.Workout
import app.workout.domain.WorkoutBlock
import app.workout.domain.WorkoutStatus
import java.time.Duration

/**
 * A workout as the API sends it, to the app's workout: blocks and exercises by their keys, whole
 * seconds, finished or not.
 */
class WorkoutMapper {

    /**
     * Pairs an API model with its finished flag; the default false maps to NOT_FINISHED.
     */
    data class MappedWorkoutResult(
        val workout: WorkoutApiModel,
        val isFinished: Boolean = false,
    )

    /**
     * Each key lookup uses first, which throws NoSuchElementException when no entry has that key,
     * so one unknown block type, activity type, data type or audio section fails the whole
     * workout. A null workoutId becomes -1 and a null exercise name becomes an empty string. An
     * introDuration of 5 becomes Duration.ofSeconds(5).
     */
    fun map(from: MappedWorkoutResult): Workout {
        val workout = from.workout
        return Workout(
            id = workout.workoutId ?: -1,
            calories = workout.calories,
            durationSeconds = workout.durationSeconds.toInt(),
            exerciseCount = workout.exerciseCount,
            workoutStatus = if (from.isFinished) WorkoutStatus.FINISHED else WorkoutStatus.NOT_FINISHED,
            blocks = workout.blocks.map { block ->
                WorkoutBlock(
                    id = block.blockId,
                    loopCount = block.loopCount,
                    blockType = BlockExercisePlayer.BlockType.entries.first { it.key == block.blockType },
                    exercises = block.exercises.map { exercise ->
                        ExerciseYogaPlayer(
                            id = exercise.exerciseId,
                            name = exercise.name.orEmpty(),
                            preview = exercise.preview,
                            introDuration = Duration.ofSeconds(exercise.introDuration.toLong()),
                            activityType = ActivityType.entries.first { it.key == exercise.activityType },
                            activityDataType = ActivityDataType.entries.first { it.key == exercise.activityData.type },
                            activityDataValue = exercise.activityData.value.toFloat(),
                            pace = exercise.pace,
                            mets = exercise.mets,
                            mediaUrl = exercise.mediaUrl,
                            audioUrls = exercise.audio.map { audio ->
                                Audio(PromptSection.entries.first { it.key == audio.type }, audio.url)
                            },
                        )
                    },
                )
            },
        )
    }

    /**
     * Keeps list order; an empty list gives an empty list.
     */
    fun mapList(from: List<MappedWorkoutResult>): List<Workout> = from.map { map(it) }
}

/*
 * Talks to the yoga workout API and keeps the latest generated workout in a local data store.
 * generateWorkout fetches a workout, resets its id and drops exercises whose activity value or
 * pace is not positive. It then writes the result to preferences.latestWorkoutDataStore and
 * returns it. loadCachedWorkout reads that same store back into the API model, so the two mappings
 * must stay field-for-field in step. syncWorkoutBuild reports a finished workout to the API and
 * then bumps the local workout count in WorkoutRepository.
 */
package reminder.actions

import app.datastore2.loadValue
import app.datastore2.writeValue
import app.navigation.WorkoutStyle
import app.common.errorHandler
import app.util2.DateFormats
import app.workout.CompleteBuilderWorkoutRequest as CompleteWorkoutRequest
import app.workout.api.ActivityDataApiModel
import app.workout.api.AudioApiModel
import app.workout.api.BlockApiModel
import app.workout.api.ExerciseApiModel
import app.workout.api.WorkoutApiModel
import melroria.ZenlaToApi
import app.workout.prefs.ZenlaToPrefs
import app.workouts.WorkoutRepository
import java.time.Duration
import java.time.LocalDate
import workout.model.ActivityDataStoredApiModel
import workout.model.AudioStoredApiModel
import workout.model.BlockStoredApiModel
import workout.model.ExerciseStoredApiModel
import workout.model.WorkoutStoredApiModel

/**
 * The latest-workout store in preferences is the only state shared between methods:
 * generateWorkout writes it and loadCachedWorkout reads it.
 */
class ZenlaToRepository(
    private val apiService: ZenlaToApi,
    internal val preferences: ZenlaToPrefs,
    private val workoutsRepository: WorkoutRepository
) {

    /**
     * Sends the completion first and updates the local count second. If completeWorkout throws,
     * the exception leaves the method before incrementCount runs, so the count is not changed.
     */
    suspend fun syncWorkoutBuild(
        duration: Duration,
        exerciseCount: Int,
        calories: Int,
        workoutStyle: WorkoutStyle?,
        workoutSubscriptStyle: String
    ) {
        // duration.seconds drops any fraction of a second, so 90.7 s is sent as 90. yogaType is
        // null when workoutStyle is null, and state is always sent as null.
        apiService.completeWorkout(
            CompleteWorkoutRequest(
                duration = duration.seconds.toInt(),
                count = exerciseCount,
                calories = calories,
                source = workoutSubscriptStyle,
                yogaType = workoutStyle?.key,
                state = null
            )
        )
        // Reached only after completeWorkout returns normally.
        workoutsRepository.incrementCount()
    }

    /**
     * Builds the API query from the request, cleans the response and caches it before returning
     * it. Every workout returned here carries workoutId -1, whatever id the server sent.
     */
    suspend fun generateWorkout(request: ZenlaToRequest): WorkoutApiModel {
        // birthdate and bmi come from userInfo. A null userInfo sends both as null, and a present
        // birthdate is formatted with DateFormats.formatDateTime first.
        val workout = apiService.getYogaWorkout(
            workoutDuration = request.workoutDuration,
            level = request.level,
            focus = request.focus,
            warmUpEnabled = request.warmUpEnabled,
            savasanaDuration = request.savasanaDuration,
            bodyParts = request.bodyParts,
            birthdate = request.userInfo?.birthdate?.let { DateFormats.formatDateTime(it) },
            bmi = request.userInfo?.bmi,
            yogaType = request.type,
            instructor = request.instructor
        ).data
            .copy(workoutId = -1)

        // exercises with zero or negative duration are reported and dropped from the workout
        val exercisesWithZeroDuration = workout.blocks.asSequence()
            .flatMap { it.exercises }
            .filter { it.activityData.value <= 0 || it.pace <= 0 }
            .map { it.exerciseId }
            .toSet()
        // Uses the same predicate as the set above, so only the exercises it reported are removed.
        // For example, a block with paces 0 and 2 keeps only the second exercise. Blocks left
        // empty stay in the list, and workout-level totals such as exerciseCount keep their
        // generated values.
        val fixedWorkout = if (exercisesWithZeroDuration.isNotEmpty()) {
            // The exception is created only to be passed to the handler.
            val exception = IllegalArgumentException(
                "Generated workout from workout builder contains" +
                             " exercises with zero or negative duration. Exercise ids: $exercisesWithZeroDuration"
            )
            // The error is only reported, never thrown, and nothing is reported when errorHandler
            // is null. Generation continues with the filtered workout.
            errorHandler?.invoke(exception) // report the error
            workout.copy(
                blocks = workout.blocks.map { block ->
                    block.copy(
                        exercises = block.exercises.filterNot { it.activityData.value <= 0 || it.pace <= 0 }
                    )
                }
            )
        } else {
            workout
        }

        // Overwrites the previous cached workout on every call. The cleaned workout is stored, so
        // a later loadCachedWorkout returns the same contents that this call returns. Any field
        // added here must also be added to the reverse mapping in loadCachedWorkout, or it is lost
        // on reload.
        preferences.latestWorkoutDataStore.writeValue<WorkoutStoredApiModel>(
            WorkoutStoredApiModel(
                workoutId = fixedWorkout.workoutId,
                durationSeconds = fixedWorkout.durationSeconds,
                calories = fixedWorkout.calories,
                exerciseCount = fixedWorkout.exerciseCount,
                blocks = fixedWorkout.blocks.map { block ->
                    BlockStoredApiModel(
                        blockId = block.blockId,
                        blockType = block.blockType,
                        exercises = block.exercises.map { exercise ->
                            ExerciseStoredApiModel(
                                activityData = ActivityDataStoredApiModel(
                                    type = exercise.activityData.type,
                                    value = exercise.activityData.value
                                ),
                                activityType = exercise.activityType,
                                audio = exercise.audio.map { audio ->
                                    AudioStoredApiModel(
                                        type = audio.type,
                                        url = audio.url
                                    )
                                },
                                exerciseId = exercise.exerciseId,
                                introDuration = exercise.introDuration,
                                mediaUrl = exercise.mediaUrl,
                                mets = exercise.mets,
                                name = exercise.name,
                                pace = exercise.pace,
                                preview = exercise.preview,
                                time = exercise.time
                            )
                        },
                        loopCount = block.loopCount
                    )
                }
            )
        )

        // Returned with the -1 id set above, matching what was just cached.
        return fixedWorkout
    }

    /**
     * Returns the last workout written by generateWorkout, or null if none has been stored.
     */
    suspend fun loadCachedWorkout(): WorkoutApiModel? {
        val cachedModel = preferences.latestWorkoutDataStore.loadValue<WorkoutStoredApiModel>()
        return if (cachedModel != null) {
            // Field-by-field inverse of the stored-model mapping in generateWorkout.
            WorkoutApiModel(
                workoutId = cachedModel.workoutId,
                durationSeconds = cachedModel.durationSeconds,
                calories = cachedModel.calories,
                exerciseCount = cachedModel.exerciseCount,
                blocks = cachedModel.blocks.map { block ->
                    BlockApiModel(
                        blockId = block.blockId,
                        blockType = block.blockType,
                        exercises = block.exercises.map { exercise ->
                            ExerciseApiModel(
                                activityData = ActivityDataApiModel(
                                    type = exercise.activityData.type,
                                    value = exercise.activityData.value
                                ),
                                activityType = exercise.activityType,
                                audio = exercise.audio.map { audio ->
                                    AudioApiModel(
                                        type = audio.type,
                                        url = audio.url
                                    )
                                },
                                exerciseId = exercise.exerciseId,
                                introDuration = exercise.introDuration,
                                mediaUrl = exercise.mediaUrl,
                                mets = exercise.mets,
                                name = exercise.name,
                                pace = exercise.pace,
                                preview = exercise.preview,
                                time = exercise.time
                            )
                        },
                        loopCount = block.loopCount
                    )
                }
            )
        } else {
            // Nothing cached yet, for example before the first successful generateWorkout.
            null
        }
    }

    /**
     * Holds the inputs for generateWorkout, which passes each one to getYogaWorkout. type is
     * passed as yogaType, and a null type or instructor is forwarded as null.
     */
    data class ZenlaToRequest(
        val workoutDuration: Int,
        val savasanaDuration: Int,
        val focus: String,
        val type: String?,
        val warmUpEnabled: Boolean,
        val bodyParts: String,
        val level: String,
        val userInfo: UserInfo?,
        val instructor: String?
    ) {
        /**
         * birthdate and bmi are both non-null, so the request sends either both of them or, when
         * userInfo is null, neither.
         */
        data class UserInfo(
            val birthdate: LocalDate,
            val bmi: Float
        )
    }

    companion object {
        const val defaultValue = 0
    }
}

/*
 * Serializable record of a finished workout: where it came from, an optional series id, its id and
 * duration, the exercise count, two calorie figures and a localized description of the source.
 */
package Nh

import app.serialization.DurationSerializer
import app.ui.strings.LocalizedString
import app.workout.domain.WorkoutSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Duration

/**
 * SerialName fixes the serialized type name apart from this class's package and name, and the
 * duration uses DurationSerializer because java.time.Duration has no built-in serializer.
 */
@Serializable
@SerialName("com.bralerio.ui.workout.workout_complete.model.WorkoutComplete")
data class WorkoutComplete(
    val source: WorkoutSource,
    val seriesId: Int?,
    val workoutId: Long,
    @Serializable(with = DurationSerializer::class)
    val workoutDuration: Duration,
    val exercisesAmount: Int,
    val calories: Int,
    val actualCalories: Int,
    val sourceDescription: LocalizedString,
)

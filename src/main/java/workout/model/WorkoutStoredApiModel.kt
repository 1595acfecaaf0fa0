package workout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The duration key holds a Float here but an Int in ZenlaToStoredSettings. Without
 * defaults, every key must be present.
 */
@Serializable
@SerialName("com.bralerio.workout_builder.data.prefs.model.WorkoutStoredApiModel")
public data class WorkoutStoredApiModel(
  @SerialName("workout_id") public val workoutId: Long?,
  @SerialName("duration") public val durationSeconds: Float,
  @SerialName("calories") public val calories: Double,
  @SerialName("exercise_count") public val exerciseCount: Int,
  @SerialName("blocks") public val blocks: List<BlockStoredApiModel>,
) {
  public companion object
}

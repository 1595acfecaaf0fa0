/*
 * Gson request body for a completed builder workout; SerializedName sets the JSON keys, and
 * yogaType and state may be null.
 */
package app.workout

import com.google.gson.annotations.SerializedName

data class CompleteBuilderWorkoutRequest(
    @SerializedName("workout_duration")
    val duration: Int,
    @SerializedName("exercises_count")
    val count: Int,
    @SerializedName("workout_calories")
    val calories: Int,
    @SerializedName("source")
    val source: String,
    @SerializedName("yoga_type")
    val yogaType: String?,
    @SerializedName("state")
    val state: Int?
)

/*
 * Gson turns one exercise JSON object into this model, with an ActivityDataApiModel and a list of
 * AudioApiModel entries nested inside it.
 */
package app.workout.api

import com.google.gson.annotations.SerializedName

/**
 * Only name is nullable; every other field is declared non-null, and snake_case keys map to
 * camelCase properties.
 */
data class ExerciseApiModel(
    @SerializedName("activity_data")
    val activityData: ActivityDataApiModel,
    @SerializedName("activity_type")
    val activityType: String,
    @SerializedName("audio")
    val audio: List<AudioApiModel>,
    @SerializedName("exercise_id")
    val exerciseId: Int,
    @SerializedName("intro_duration")
    val introDuration: Int,
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("mets")
    val mets: Double,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pace")
    val pace: Double,
    @SerializedName("preview")
    val preview: String,
    @SerializedName("time")
    val time: Int
)

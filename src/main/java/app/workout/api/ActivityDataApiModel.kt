/*
 * Gson fills this pair of an activity type and numeric value from JSON.
 */
package app.workout.api

import com.google.gson.annotations.SerializedName

data class ActivityDataApiModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Double
)

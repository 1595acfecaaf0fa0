/*
 * Gson fills this audio entry, a type string and URL, from JSON.
 */
package app.workout.api

import com.google.gson.annotations.SerializedName

data class AudioApiModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)

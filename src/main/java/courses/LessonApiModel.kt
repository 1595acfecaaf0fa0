/*
 * Gson model for one lesson, with the video_url key mapped to videoUrl and a completed flag for
 * each lesson.
 */
package courses

import com.google.gson.annotations.SerializedName

data class LessonApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("preview") val preview: String,
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("completed") val completed: Boolean,
)

/*
 * Gson model for one course summary, where @SerializedName maps snake_case JSON keys such as
 * lessons_number to camelCase properties.
 */
package courses

import com.google.gson.annotations.SerializedName

data class AvailableCourseApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("preview") val preview: String,
    @SerializedName("lessons_number") val lessonsNumber: Int,
    @SerializedName("completed_lessons_number") val completedLessonsNumber: Int,
)

/*
 * Gson model for a full course that adds a description, the available audio languages and the
 * lesson list to the summary fields, with each list element parsed as its own model.
 */
package courses

import com.google.gson.annotations.SerializedName

data class CourseDetailsApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("lessons_number") val lessonsNumber: Int,
    @SerializedName("completed_lessons_number") val completedLessonsNumber: Int,
    @SerializedName("duration") val duration: Int,
    @SerializedName("available_languages") val availableLanguages: List<CourseAudioApiModel>,
    @SerializedName("lessons") val lessons: List<LessonApiModel>,
    @SerializedName("preview") val preview: String,
    @SerializedName("description") val description: String,
)

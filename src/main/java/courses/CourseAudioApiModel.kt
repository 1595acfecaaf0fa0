package courses

import G8.b_2

/**
 * All three fields are non-null Strings, and nothing here checks their format.
 */
data class CourseAudioApiModel(
    @b_2("code") val code: String,
    @b_2("name") val name: String,
    @b_2("flag") val flag: String,
)

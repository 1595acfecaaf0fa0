/*
 * Gson model of one audio language entry, holding code, name and flag strings.
 */
package courses

import com.google.gson.annotations.SerializedName

data class CourseAudioApiModel(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("flag") val flag: String,
)

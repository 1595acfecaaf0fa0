/*
 * Gson model of a response whose data field is a list of series records, each mapping snake_case
 * JSON keys to typed Kotlin properties.
 */
package series.api

import com.google.gson.annotations.SerializedName

data class SeriesDataApiModel(
    @SerializedName(
        "data"
    )
    val data: List<SeriesData>
) {
    /**
     * Gson matches the SerializedName keys, not the property names, so renaming seriesAudio, level
     * or minDuration does not change parsing; only description and seriesAudio are declared
     * nullable, and Gson does not check Kotlin nullability when filling the others.
     */
    data class SeriesData(
        @SerializedName(
            "series_id"
        )
        val seriesId: Int,

        @SerializedName(
            "active_users"
        )
        val activeUsers: Int,

        @SerializedName(
            "description"
        )
        val description: String?,

        @SerializedName("name")
        val name: String,

        @SerializedName("preview_url")
        val previewUrl: String,

        @SerializedName(
            "total_completions"
        )
        val totalCompletions: Int,

        @SerializedName(
            "audio"
        )
        val seriesAudio: List<SeriesAudioApiModel>?,

        @SerializedName(
            "fitness_levels"
        )
        val level: List<String>,

        @SerializedName("min_workout_duration")
        val minDuration: Float,

        @SerializedName("max_workout_duration")
        val maxDuration: Float,

        @SerializedName(
            "feature_type"
        )
        val featureType: String
    )
}

/*
 * Gson model for one audio entry, mapping the JSON keys code, name and flag to strings.
 */
package series.api

import com.google.gson.annotations.SerializedName

data class SeriesAudioApiModel(
    @SerializedName("code")
    val code: String,

    @SerializedName(
        "name"
    )
    val name: String,

    @SerializedName("flag")
    val flag: String
)

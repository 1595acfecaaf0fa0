/*
 * Gson wrapper whose data key holds the list of guide models.
 */
package app.guides

import com.google.gson.annotations.SerializedName

data class GuidesDataApiModel(
    @SerializedName("data") val data: List<GuideApiModel>
)

/*
 * Gson request body that maps each series section key to an optional filter holding a list of
 * feature types; any section or list may be absent and then stays null.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class SeriesConfigRequest(
    @SerializedName("all_series")
    val all: FilterEntry? = null,
    @SerializedName("special_series")
    val special: FilterEntry? = null,
    @SerializedName("series_in_progress")
    val inProgress: FilterEntry? = null,
    @SerializedName("trending_series")
    val trending: FilterEntry? = null,
    @SerializedName("popular_series")
    val popular: FilterEntry? = null,
    @SerializedName("recommended_series")
    val recommended: FilterEntry? = null
) {
    data class FilterEntry(
        @SerializedName("feature_types")
        val featureTypes: List<String>?
    )
}

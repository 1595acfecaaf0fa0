/*
 * Gson model of a response whose data object holds six optional lists of series IDs;
 * collectSeriesIds merges them into one list without repeats.
 */
package series.api

import com.google.gson.annotations.SerializedName

data class SeriesConfigApiModel(

    @SerializedName("data")
    val data: SeriesConfigData
) {
    fun collectSeriesIds(): List<Int> {
        // listOfNotNull drops lists whose keys were absent or null in the JSON, so they add
        // nothing instead of failing.
        val features = listOfNotNull(
            data.allSeries,
            data.recommendedSeries,
            data.specialSeries,
            data.inProgressSeries,
            data.trendingSeries,
            data.popularSeries
        )
        // Flattens in the order listed and keeps the first occurrence of each ID; for example, all
        // [1,2] and trending [2,3] give [1,2,3].
        return features
            .flatten()
            .distinct()
    }

    data class SeriesConfigData(
        @SerializedName(
            "all_series"
        )
        val allSeries: List<Int>?,

        @SerializedName("recommended_series")
        val recommendedSeries: List<Int>?,

        @SerializedName(
            "special_series"
        )
        val specialSeries: List<Int>?,

        @SerializedName("series_in_progress")
        val inProgressSeries: List<Int>?,

        @SerializedName("trending_series")
        val trendingSeries: List<Int>?,

        @SerializedName(
            "popular_series"
        )
        val popularSeries: List<Int>?
    )
}

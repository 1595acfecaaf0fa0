/*
 * Gson model whose data list links each series_id to a list of integer tag ids.
 */
package series.api

import com.google.gson.annotations.SerializedName as b_2

data class SeriesTagsApiModel(
    @b_2("data")
    val data: List<SeriesTagsEntry>
) {
    data class SeriesTagsEntry(
        @b_2("series_id")
        val seriesId: Int,

        @b_2("tags")
        val tags: List<Int>
    )
}

/*
 * Gson wrapper whose "data" key holds a list of SeriesTagApiModel tag records.
 */
package series.api

import com.google.gson.annotations.SerializedName as b_2

data class SeriesTagsResultApiModel(
    @b_2("data")
    val data: List<SeriesTagApiModel>
)

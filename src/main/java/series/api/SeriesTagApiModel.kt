/*
 * One tag record that Gson fills from the JSON keys id, service_name and name.
 */
package series.api

import com.google.gson.annotations.SerializedName as b_2

data class SeriesTagApiModel(
    @b_2("id")
    val id: Int,

    @b_2("service_name")
    val serviceName: String,

    @b_2("name")
    val name: String
)

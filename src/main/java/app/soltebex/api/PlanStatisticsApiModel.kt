/*
 * Gson-mapped shape of a plan statistics response; days, duration and kcal sit nested under a
 * "data" object.
 */
package app.soltebex.api

import com.google.gson.annotations.SerializedName

data class PlanStatisticsApiModel(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("days")
        val days: Int,
        @SerializedName("duration")
        val durationSeconds: Float,
        @SerializedName("kcal")
        val kcal: Int
    )
}

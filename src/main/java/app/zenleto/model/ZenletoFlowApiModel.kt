/*
 * Describes a whole flow response: its name and an optional list of screens.
 */
package app.zenleto.model

import com.google.gson.annotations.SerializedName

data class ZenletoFlowApiModel(
    @SerializedName("flow_name") val flowName: String,
    @SerializedName("data") val data: List<ScreenDataApiModel>?,
) {

    /**
     * Null data or null product lists give an empty set, so screens with [a, b] and [b] give {a,
     * b}.
     */
    val uniqueProducts: Set<String>
        get() = data?.flatMap { it.products.orEmpty() }?.toSet().orEmpty()

    fun withoutEmptyData(): ZenletoFlowApiModel {
        return copy(
            data = data?.filter { it.products.isNullOrEmpty() },
        )
    }
}

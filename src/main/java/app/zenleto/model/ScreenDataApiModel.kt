/*
 * Describes one screen of a flow as Gson reads it from JSON. The snake_case keys map onto the
 * properties, and screen_config stays a raw JsonObject.
 */
package app.zenleto.model

import com.google.gson.JsonObject as k_2
import com.google.gson.annotations.SerializedName

data class ScreenDataApiModel(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("version") val version: Int = 0,
    @SerializedName("is_payment") val isPayment: Boolean = false,
    @SerializedName("is_skippable") val isSkippable: Boolean = false,
    @SerializedName("products") val products: List<String>? = null,
    @SerializedName("screen_config") val screenConfig: k_2? = null,
)

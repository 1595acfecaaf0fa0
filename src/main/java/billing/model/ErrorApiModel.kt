/*
 * Models an error response body whose "error" object holds a required message and an optional
 * string map; Gson and kotlinx.serialization both map it.
 */
package billing.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorApiModel(
    @SerializedName("error")
    val error: Error
) {

    @Serializable
    data class Error(
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: Map<String, String>?
    )
}

/*
 * Wraps product identifiers under the JSON key "product_ids" for both Gson and
 * kotlinx.serialization; as a Set, duplicate identifiers collapse into one.
 */
package billing.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsApiModel(
    @SerializedName("product_ids")
    @SerialName("product_ids")
    val productIds: Set<String>
)

/*
 * Models a store purchase as one of two sealed variants: a subscription or a one-time in-app
 * product. Each key whose JSON name differs from the property name carries both annotations,
 * because Gson reads SerializedName and kotlinx.serialization reads SerialName.
 */
package billing.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class PurchaseApiModel {

    /**
     * Subscription purchase: the token, acknowledged flag and package name are required, while
     * subscription_id may be null.
     */
    @Serializable
    data class Subscription(
        @SerializedName("token")
        val token: String,
        @SerializedName("subscription_id")
        @SerialName("subscription_id")
        val subscriptionId: String?,
        @SerializedName("acknowledged")
        val acknowledged: Boolean,
        @SerializedName("package_name")
        @SerialName("package_name")
        val packageName: String,
    ) : PurchaseApiModel()

    /**
     * One-time product purchase: its fields mirror Subscription, but product_id replaces
     * subscription_id and may also be null.
     */
    @Serializable
    data class InAppProduct(
        @SerializedName("token")
        val token: String,
        @SerializedName("product_id")
        @SerialName("product_id")
        val productId: String?,
        @SerializedName("acknowledged")
        val acknowledged: Boolean,
        @SerializedName("package_name")
        @SerialName("package_name")
        val packageName: String,
    ) : PurchaseApiModel()
}

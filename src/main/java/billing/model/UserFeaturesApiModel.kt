/*
 * Holds the list of feature names returned for a user.
 */
package billing.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserFeaturesApiModel(
    @SerializedName("features") val features: List<String>,
)

package billing.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps "access"/"refresh"; kotlinx serialization uses the property names instead.
 */
@Serializable
data class TokenApiModel(
    @SerializedName("access") val accessToken: String,
    @SerializedName("refresh") val refreshToken: String,
)

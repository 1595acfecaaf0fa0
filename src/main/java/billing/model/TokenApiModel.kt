package billing.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx serialization both map "access"/"refresh".
 */
@Serializable
data class TokenApiModel(
    @SerialName("access")
    @SerializedName("access") val accessToken: String,
    @SerialName("refresh")
    @SerializedName("refresh") val refreshToken: String,
)

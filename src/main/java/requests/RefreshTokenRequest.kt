/*
 * A request body holding a refresh token, written under the key refresh by both
 * kotlinx.serialization and Gson.
 */
package requests

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.torravel.fitapps_auth.data.network.requests.RefreshTokenRequest")
data class RefreshTokenRequest(
    @SerialName("refresh")
    @SerializedName("refresh")
    private val refreshToken: String,
)

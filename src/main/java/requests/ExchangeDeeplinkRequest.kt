/*
 * A request body holding a deeplink hash, written under the key hash by both kotlinx.serialization
 * and Gson.
 */
package requests

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.torravel.fitapps_auth.data.network.requests.ExchangeDeeplinkRequest")
data class ExchangeDeeplinkRequest(
    @SerialName("hash")
    @SerializedName("hash")
    private val deeplinkHash: String,
)

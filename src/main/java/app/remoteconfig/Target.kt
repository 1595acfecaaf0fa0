/*
 * Serializable remote-config targeting rule with nullable string lists for creation, client
 * platform and payment platform, read from snake_case keys.
 */
package app.remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.remote_config.data.model.Target")
data class Target(

    @SerialName("created_on")
    val createdOn: List<String>?,

    @SerialName("client_platform")
    val clientPlatform: List<String>?,

    @SerialName("payment_platform")
    val paymentPlatform: List<String>?
)

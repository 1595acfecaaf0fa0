/*
 * Serializable delivery target, either an email address or a push token. The SerialName strings
 * fix each subtype's discriminator in polymorphic output.
 */
package app.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Channel{

    @Serializable
    @SerialName("tech.torravel.fitapps_reteno.client.model.Channel.Email")
    data class Email(val email: String) : Channel()
    @Serializable
    @SerialName("tech.torravel.fitapps_reteno.client.model.Channel.Push")
    data class Push(val token: String) : Channel()
}

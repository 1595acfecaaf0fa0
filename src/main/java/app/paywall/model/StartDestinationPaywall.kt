/*
 * A sealed, serializable set of paywall start destinations, each case carrying only a route
 * string.
 */
package app.paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class StartDestinationPaywall {

    /**
     * The fixed SerialName is the type discriminator written when encoding. Moving or renaming the
     * class keeps the encoded form, but changing the string stops existing encoded data from
     * decoding.
     */
    @Serializable
    @SerialName("com.bralerio.ui.payment.model.StartDestinationPaywall.Main")
    data class Main(val route: String) : StartDestinationPaywall()

    @Serializable
    @SerialName("com.bralerio.ui.payment.model.StartDestinationPaywall.Push")
    data class Push(val route: String) : StartDestinationPaywall()

    @Serializable
    @SerialName("com.bralerio.ui.payment.model.StartDestinationPaywall.CoursesPlayer")
    data class CoursesPlayer(val route: String) : StartDestinationPaywall()

    @Serializable
    @SerialName("com.bralerio.ui.payment.model.StartDestinationPaywall.OblaNia")
    data class OblaNia(val route: String) : StartDestinationPaywall()
}

/*
 * Serializable arguments for the promo_1 route: the promo source and the paywall start
 * destination.
 */
package promo

import app.paywall.model.StartDestinationPaywall
import kotlinx.serialization.Serializable

@Serializable
data class Promo1ScreenArgs(
    val promoSource: String,
    val startDestinationPaywall: StartDestinationPaywall
)

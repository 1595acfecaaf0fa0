package app.gallatec

import mvi.EffectSignal
import app.navigation.compose.Destination

/**
 * Carries a navigation destination as a one-off effect rather than as state.
 */
class DestinationWrapper(
    val destination: Destination,
) : EffectSignal

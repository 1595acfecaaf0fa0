/*
 * Side effect that carries one navigation destination for the screen to go to.
 */
package bridelix.preview

import app.mvi.StateEffect
import app.navigation.compose.Destination

class DestinationEffect(
    val destination: Destination,
) : StateEffect

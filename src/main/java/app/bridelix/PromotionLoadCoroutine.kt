/*
 * Asks the environment for the promotion destination and sends it to the screen as an effect
 * wrapped in a DestinationWrapper.
 */
package app.bridelix

import app.mvi.StateViewModel

internal suspend fun BrideLixPromoViewModel.loadPromotionDestination(transaction: StateViewModel.Transaction<BrideLixPromotionEvent, BrideLixPromotionState, Effect>) {
    when (val destination = environment.getPromotionDestination()) {
        else -> sendEffect(transaction, DestinationWrapper { destination })
    }
}

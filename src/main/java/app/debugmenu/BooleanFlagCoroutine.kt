package app.debugmenu

import app.datastore2.storeValue
import app.function.UserSessionManager

/**
 * Resets hasRateUsAnswer to false; no log event is emitted.
 */
private suspend fun DebugMenuViewModel.booleanFlagCoroutine() {
    (environment as UserSessionManager)
        .setHasRateUsAnswerInteraction.repository.store.hasRateUsAnswer.storeValue(false)
}

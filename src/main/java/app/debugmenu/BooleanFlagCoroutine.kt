/*
 * Resets the stored rate-us answer flag to false through the session manager's preferences.
 */
package app.debugmenu

import app.datastore2.writeValue
import app.function.UserSessionManager

private suspend fun DebugMenuViewModel.booleanFlagCoroutine() {
    (environment as UserSessionManager)
        .setHasRateUsAnswerInteraction.prefsManager.hasRateUsAnswer.writeValue(false)
}

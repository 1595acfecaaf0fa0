/*
 * Invokes the active-day interactor with the LAST_ACTIVE_DAY trigger; the cast throws
 * ClassCastException for any other environment type.
 */
package app.debugmenu

import app.environment.NpsTriggerType
import app.function.UserSessionManager

internal suspend fun DebugMenuViewModel.lastActiveDayCoroutine() {
    (environment as UserSessionManager)
        .increaseActiveDayInteractor.invoke(
            type = NpsTriggerType.LAST_ACTIVE_DAY
        )
}

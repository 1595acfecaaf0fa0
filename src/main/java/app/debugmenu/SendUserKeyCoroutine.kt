/*
 * Writes the given user key into the store reached through the session manager's currency-code
 * interactor.
 */
package app.debugmenu

import app.datastore2.writeValue
import app.function.UserSessionManager

private suspend fun DebugMenuViewModel.sendUserKeyCoroutine(userKey: String) {
    val sessionManager = environment as UserSessionManager
    sessionManager.setCurrencyCodeInteractor.get().repository.store.userKey.writeValue(userKey)
}

package app.debugmenu

import app.function.UserSessionManager

private suspend fun DebugMenuViewModel.logoutLogCoroutine() {
    (environment as UserSessionManager).logoutInteractor.invoke()
    // Logged only after logout returns; an exception skips the message.
    _cacheEvents.emit("Logout")
}

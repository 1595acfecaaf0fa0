package app.debugmenu

import app.function.UserSessionManager

private suspend fun DebugMenuViewModel.userDeletedLogCoroutine() {
    (environment as UserSessionManager).deleteUserInteractor()
    // Logged only after deletion returns; an exception skips the message.
    _cacheEvents.emit("User deleted")
}

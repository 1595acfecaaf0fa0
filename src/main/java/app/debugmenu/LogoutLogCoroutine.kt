/*
 * Logs the user out, then reports it on the cache events once logout returns.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.logoutLogCoroutine() {
    environment.logout()
    _cacheEvents.emit("Logout")
}

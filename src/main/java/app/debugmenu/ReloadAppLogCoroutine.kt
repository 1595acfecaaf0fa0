/*
 * Emits a prompt to the cache events asking to reload the app.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.reloadAppLogCoroutine() {
    _cacheEvents.emit("Reload app to apply changes")
}

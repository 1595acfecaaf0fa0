/*
 * Deletes the user through the environment, then reports it on the cache events.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.userDeletedLogCoroutine() {
    environment.deleteUser()
    _cacheEvents.emit("User deleted")
}

/*
 * Emits a message with the force-paid flag to the cache events.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.forcePaidLogCoroutine(isForcePaid: Boolean) {
    _cacheEvents.emit("Force paid is $isForcePaid")
}

/*
 * Posts "default flow: true" or "default flow: false" to the view model's cache events.
 */
package app.debugmenu

suspend fun emitDefaultFlow(owner: DebugMenuViewModel, enabled: Boolean) {
    owner.cacheEvents.emit("default flow: " + enabled)
}

/*
 * Posts the "Reload app to apply changes" notice to the view model's cache events.
 */
package app.debugmenu

suspend fun reloadAppMessage(owner: DebugMenuViewModel) {
    owner.cacheEvents.emit("Reload app to apply changes")
}

/*
 * Posts the "Restart application to apply changes" notice to the view model's cache events.
 */
package app.debugmenu

suspend fun restartAppMessage(owner: DebugMenuViewModel) {
    owner.cacheEvents.emit("Restart application to apply changes")
}

/*
 * Emits a single Unit on the refresh events stream.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.sendNCoroutine() {
    _refreshEvents.emit(Unit)
}

/*
 * Signals the debug menu's paired-send events, then emits a reset event.
 */
package app.debugmenu

internal suspend fun DebugMenuViewModel.pairedSendCoroutine() {
    debugMenu.pairedSendEvents.emit(Unit)
    _resetEvents.emit(Unit)
}

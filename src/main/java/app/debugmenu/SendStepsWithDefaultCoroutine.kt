/*
 * Signals the debug menu's steps-default events, then emits a reset event.
 */
package app.debugmenu

private suspend fun DebugMenuViewModel.sendStepsWithDefaultCoroutine() {
    debugMenu.stepsDefaultEvents.emit(Unit)
    _resetEvents.emit(Unit)
}

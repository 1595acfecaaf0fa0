/*
 * Signals the debug menu's steps-idle events, then emits a reset event.
 */
package app.debugmenu

private suspend fun DebugMenuViewModel.sendStepsWithIdleCoroutine() {
    debugMenu.stepsIdleEvents.emit(Unit)
    _resetEvents.emit(Unit)
}

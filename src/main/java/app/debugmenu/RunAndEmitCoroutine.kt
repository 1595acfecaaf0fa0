/*
 * Runs the action to completion, then emits a plan refresh, then a reset.
 */
package app.debugmenu

suspend fun runAndEmit(viewModel: DebugMenuViewModel, action: suspend () -> Unit) {
    action()
    viewModel.debugMenu.planRefreshEvents.emit(Unit)
    viewModel.resetEvents.emit(Unit)
}

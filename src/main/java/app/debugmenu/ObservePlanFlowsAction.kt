/*
 * Signals a plan refresh on the debug menu, then emits a reset event.
 */
package app.debugmenu

class ObservePlanFlowsAction(private val viewModel: DebugMenuViewModel) {
    suspend operator fun invoke() {
        viewModel.debugMenu.planRefreshEvents.emit(Unit)
        viewModel.resetEvents.emit(Unit)
    }
}

package app.debugmenu

suspend fun trigger(viewModel: DebugMenuViewModel) {
    // This only signals. Whatever collects restartEvents (DebugMenuController's RelaunchCollector) performs the actual restart.
    viewModel.restartEvents.emit(Unit)
}

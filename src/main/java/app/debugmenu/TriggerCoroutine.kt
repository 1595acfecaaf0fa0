package app.debugmenu

suspend fun trigger(viewModel: DebugMenuViewModel) {
    // This only signals. Whatever collects restartState performs the actual restart.
    viewModel.restartState.emit(Unit)
}

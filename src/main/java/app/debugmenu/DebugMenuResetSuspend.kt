package app.debugmenu

/**
 * errorFlow emits before resetEvents, and either emit may suspend until subscribers take it.
 */
internal suspend fun DebugMenuViewModel.debugMenuResetSuspend() {
    debugMenuInterface.errorFlow.emit(Unit)
    resetEvents.emit(Unit)
}

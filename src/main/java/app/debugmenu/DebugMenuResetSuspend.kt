package app.debugmenu

/**
 * whatsNewEvents emits before resetEvents, and either emit may suspend until subscribers take it.
 */
internal suspend fun DebugMenuViewModel.debugMenuResetSuspend() {
    debugMenuInterface.whatsNewEvents.emit(Unit)
    resetEvents.emit(Unit)
}

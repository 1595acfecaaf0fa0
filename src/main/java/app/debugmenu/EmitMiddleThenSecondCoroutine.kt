/*
 * Signals the menu's middle events, then emits a reset event only after that emit returns.
 */
package app.debugmenu

suspend fun emitMiddleThenSecond(owner: DebugMenuViewModel) {
    owner.debugMenu.middleEvents.emit(Unit)
    var resetEvents = owner.resetEvents
    resetEvents.emit(Unit)
}

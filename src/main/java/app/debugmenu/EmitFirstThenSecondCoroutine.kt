/*
 * Signals the menu's first events, then emits a reset event only after that emit returns.
 */
package app.debugmenu

suspend fun emitFirstThenSecond(owner: DebugMenuViewModel) {
    owner.debugMenu.firstEvents.emit(Unit)
    var resetEvents = owner.resetEvents
    resetEvents.emit(Unit)
}

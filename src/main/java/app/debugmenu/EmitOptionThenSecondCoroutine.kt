/*
 * Signals the menu's option events, then emits a reset event only after that emit returns.
 */
package app.debugmenu

suspend fun emitOptionThenSecond(owner: DebugMenuViewModel) {
    owner.debugMenu.optionEvents.emit(Unit)
    var resetEvents = owner.resetEvents
    resetEvents.emit(Unit)
}

/*
 * Emits true on the menu's boolean events, then emits a reset event, in that order.
 */
package app.debugmenu

suspend fun emitTrue(owner: DebugMenuViewModel) {
    var boolEvents = owner.debugMenu.boolEvents
    boolEvents.emit(true)
    var resetEvents = owner.resetEvents
    resetEvents.emit(Unit)
}

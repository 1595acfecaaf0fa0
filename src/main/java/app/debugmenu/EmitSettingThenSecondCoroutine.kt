/*
 * Signals the menu's setting events, then emits a reset event only after that emit returns.
 */
package app.debugmenu

suspend fun emitSettingThenSecond(owner: DebugMenuViewModel) {
    owner.debugMenu.settingEvents.emit(Unit)
    var resetEvents = owner.resetEvents
    resetEvents.emit(Unit)
}

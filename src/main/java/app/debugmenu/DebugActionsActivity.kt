package app.debugmenu

import actions.DebugActionsProvider

/** The debug-menu side of an [actions.DebugActionsHost]: its actions, if it has any. */
interface DebugActionsActivity {
    val debugActionsProvider: DebugActionsProvider?
}

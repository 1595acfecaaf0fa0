package actions

/**
 * An activity that adds screens of its own to the debug menu; it is also a
 * [app.debugmenu.DebugActionsActivity], which holds them.
 */
interface DebugActionsHost

/** The actions an activity adds to the debug menu. */
interface DebugActionsProvider {
    val actions: List<Any>
}

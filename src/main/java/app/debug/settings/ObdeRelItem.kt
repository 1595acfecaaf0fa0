/*
 * Builds the Intro flow debug screen with a toggle and a button. The toggle reads and writes
 * forceSkipObdeRel on the view model's debugSettings, and the button asks the actions object to
 * show the intro flow.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu.DebugMenuViewModel
import debugmenu.DebugMenuScope
import debugmenu.Screen

class ObdeRelItem(
    val actions: SnackbarState,
) : Screen(
    id = "intro_flow",
    title = "Intro flow",
) {
    override suspend fun DebugMenuScope.build(context: Context) {
        // The SnackbarState passed in must be a DebugMenuViewModel at runtime, or this cast throws
        // while the screen is built.
        val debugSettings = (actions as DebugMenuViewModel).debugSettings

        toggle(
            label = "Skip intro flow",
            value = debugSettings.forceSkipObdeRel,
            onCheckedChange = { checked ->
                debugSettings.forceSkipObdeRel = checked
            },
        )

        // Calls showObdeRel directly, with no handler class in between.
        button(
            label = "Show intro flow",
            value = null,
            onClick = { actions.showObdeRel() }
        )
    }

}

/*
 * Destination that routes to a preview or a tutorial screen, depending on an integer type code and
 * on whether a tutorial entry is present.
 */
package app.consent2

import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.navigation.host.NavController2
import app.training.WbPreviewArguments
import app.cyvofen.ui.CyvoFenTutorialScreen
import app.consent2.ZenlaToHandler

class NavigateToDestinationAction(
    private val type: Int,
    private val arguments: WbPreviewArguments,
    private val entry: WorkoutPoint.VideoTutorialInfo?
) : Destination {

    override fun navigate(navController: NavController2) = when (type) {
        // Types 0 and 1 always go through ZenlaToHandler with the entry merged into the arguments,
        // even when entry is null.
        0, 1 -> {
            ZenlaToHandler.open(navController, WbPreviewArguments.withEntry(entry, arguments))
        }

        else -> {
            // For other types, a null entry falls back to the plain arguments, and a present entry
            // opens the tutorial screen instead.
            if (entry == null) {
                ZenlaToHandler.open(navController, arguments)
            } else {
                val previewArguments = WbPreviewArguments.withEntry(entry, arguments)
                CyvoFenTutorialScreen.navigate(navController, previewArguments)
            }
        }
    }
}

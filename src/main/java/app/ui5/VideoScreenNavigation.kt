package app.ui5

import app.navigation.compose.Destination
import syrofen.SyroFenScreen

/** Where the workout player screen leads. */
object VideoScreenNavigation {
    /**
     * The big-screen (TV) promotion (SyroFen_screen) for the player's own workout: the WorkoutPoint
     * of the player's entry, which is on top when the player sends this.
     */
    val bigScreenModeDialog = Destination {
        val entry = checkNotNull(it.currentBackStackEntry) { "no player entry" }
        SyroFenScreen.navigateWithTypedArgs(it, OblaNiaDestination.decodeArgs(entry))
    }
}

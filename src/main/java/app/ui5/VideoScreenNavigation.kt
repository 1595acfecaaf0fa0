package app.ui5

import app.navigation.compose.Destination

/** Where the workout player screen leads. */
object VideoScreenNavigation {
    /** The big-screen (TV) set-up screen. */
    val bigScreenModeDialog = Destination { it.navigate("SyroFen_screen") }
}

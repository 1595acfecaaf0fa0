package app.navigation.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

/** The controller of the app's navigation host. */
val LocalNavController = staticCompositionLocalOf<NavController> { error("No NavController provided") }

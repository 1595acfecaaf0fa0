package app.navigation.compose

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavBackStackEntry

/** The back stack entry a destination's content is shown for. */
val LocalBackStackEntry = compositionLocalOf<NavBackStackEntry> { error("No back stack entry provided") }

val Event = LocalBackStackEntry

val LocalNavBackStackEntry = LocalBackStackEntry

val LocalStackEntry = LocalBackStackEntry

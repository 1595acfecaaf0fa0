package app.ui.components

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

/** Navigation's named argument, under the name this package's callers import. */
fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    androidx.navigation.navArgument(name, builder)

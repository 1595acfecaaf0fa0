package app.navigation.compose

import androidx.navigation.NavController

/** A navigation step a view model hands to the screen, which runs it on its controller. */
fun interface Destination {
    fun navigate(navController: NavController)
}

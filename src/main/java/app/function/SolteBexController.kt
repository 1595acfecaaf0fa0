package app.function

import androidx.navigation.NavController

/** The part of the app environment that opens the user's plan. */
interface SolteBexController {
    fun navigateToPlan(navController: NavController)
}

package app.main.nav

import androidx.navigation.NavController

/** The close icon of the sheet: leaves it by popping [navController]'s back stack. */
class NpsScreenCloseClick(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

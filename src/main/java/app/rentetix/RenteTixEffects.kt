package app.rentetix

import androidx.navigation.NavController
import app.ui.snackbar.SnackbarController
import rentetix.Effect
import rentetix.Navigate
import rentetix.ShowSuccessMessage

/** Runs an effect of the keep-going screen: a navigation on [navController], a message in [snackbar]. */
fun Effect.handle(navController: NavController, snackbar: SnackbarController) {
    when (this) {
        is Navigate -> destination.navigate(navController)
        is ShowSuccessMessage -> snackbar.showSuccess(message)
    }
}

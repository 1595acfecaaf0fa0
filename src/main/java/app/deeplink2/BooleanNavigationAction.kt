package app.deeplink2

import G3.n_2
import app.navigation.compose.Destination
import app.plan.ui.FromCrm

/**
 * Holds only the flag, so every navigate call repeats the same navigation.
 */
class BooleanNavigationAction(private val extra: Boolean) : Destination {
    override fun navigate(navController: n_2) {
        FromCrm.fromCrm.navigateToObmeTia(navController, extra)
    }
}

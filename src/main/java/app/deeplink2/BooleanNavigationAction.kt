/*
 * Navigation destination that passes its stored Boolean and the controller to FromCrm.fromCrm's
 * navigate.
 */
package app.deeplink2

import androidx.navigation.NavController
import app.navigation.compose.Destination
import app.plan.ui.FromCrm

class BooleanNavigationAction(private val extra: Boolean) : Destination {
    override fun navigate(navController: NavController) {
        FromCrm.fromCrm.navigate(navController, extra)
    }
}

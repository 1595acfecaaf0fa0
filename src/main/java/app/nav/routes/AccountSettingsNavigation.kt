/*
 * Adapts a bound function reference into a NavController callback that navigates to the route of
 * the receiver, an AccountSettingsScreen.
 */
package app.nav.routes

import androidx.navigation.NavController
import app.account.AccountSettingsScreen
import app.navigation.compose.NavRoute
import kotlin.jvm.internal.FunctionReferenceImpl

class AccountSettingsNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (NavController) -> Any? {
    /**
     * A receiver of any other type makes the cast throw ClassCastException before any navigation.
     */
    override fun invoke(navController: NavController) {
        (receiver as AccountSettingsScreen as NavRoute).navigate(navController)
    }
}

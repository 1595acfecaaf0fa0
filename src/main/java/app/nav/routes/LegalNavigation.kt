/*
 * Adapts a bound function reference into a NavController callback that navigates to the route of
 * the receiver, a LegalScreen.
 */
package app.nav.routes

import androidx.navigation.NavController
import app.navigation.compose.NavRoute
import kotlin.jvm.internal.FunctionReferenceImpl
import legal.LegalScreen

class LegalNavigation(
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
        (receiver as LegalScreen as NavRoute).navigate(navController)
    }
}

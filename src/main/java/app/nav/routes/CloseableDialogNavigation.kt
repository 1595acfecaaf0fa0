/*
 * A bound function reference that, given a NavController, opens the SetEmailScreen route with
 * arg_can_close set to true and a ReducerLambda(9) builder.
 */
package app.nav.routes

import androidx.navigation.NavController
import app.consent.SetEmailScreen
import app.navigation.compose.NavRoute
import kotlin.jvm.internal.FunctionReferenceImpl
import reminder.actions.ReducerLambda

class CloseableDialogNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (NavController) -> Any? {
    /**
     * The single pair is spread into the route's vararg arguments, and a receiver that isn't a
     * SetEmailScreen makes the cast throw before navigating.
     */
    override fun invoke(navController: NavController) {
        (receiver as SetEmailScreen as NavRoute).navigate(
            navController,
            *arrayOf<Pair<String, Any>>(Pair("arg_can_close", true)),
            builder = ReducerLambda(9),
        )
    }
}

package app.nav.routes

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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G3.n_2) -> Unit {
    /**
     * Casts the bound receiver to a route, so any other receiver throws ClassCastException.
     * arg_can_close is always passed as true.
     */
    override fun invoke(navController: G3.n_2) {
        (receiver as SetEmailScreen as NavRoute).navigate(
            navController,
            arrayOf<Pair<String, Any>>(Pair("arg_can_close", true)),
            ReducerLambda(9),
        )
    }
}

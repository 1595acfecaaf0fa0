package app.nav.routes

import app.navigation.compose.NavRoute
import app.ui.profile.PersonalDetailsScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class PersonalDetailsNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G3.n_2) -> Unit {
    /**
     * Requires a PersonalDetailsScreen receiver, otherwise the cast throws. Navigates with default
     * arguments only.
     */
    override fun invoke(navController: G3.n_2) {
        (receiver as PersonalDetailsScreen as NavRoute).navigateDefault(navController)
    }
}

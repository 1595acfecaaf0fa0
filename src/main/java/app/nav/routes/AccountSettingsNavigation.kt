package app.nav.routes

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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G3.n_2) -> Unit {
    /**
     * The bound receiver must be an AccountSettingsScreen, or the cast throws. Navigation uses
     * default arguments and adds none.
     */
    override fun invoke(navController: G3.n_2) {
        (receiver as AccountSettingsScreen as NavRoute).navigateDefault(navController)
    }
}

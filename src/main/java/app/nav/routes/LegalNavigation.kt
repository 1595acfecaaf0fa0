package app.nav.routes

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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G3.n_2) -> Unit {
    /**
     * The receiver must be a LegalScreen, or the cast throws. No extra arguments are passed.
     */
    override fun invoke(navController: G3.n_2) {
        (receiver as LegalScreen as NavRoute).navigateDefault(navController)
    }
}

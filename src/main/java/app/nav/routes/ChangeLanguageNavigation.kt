package app.nav.routes

import app.language.ChangeLanguageSection
import app.navigation.compose.NavRoute
import kotlin.jvm.internal.FunctionReferenceImpl

class ChangeLanguageNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G3.n_2) -> Unit {
    /**
     * The receiver must be a ChangeLanguageSection, or the cast throws ClassCastException.
     * Navigates with default arguments.
     */
    override fun invoke(navController: G3.n_2) {
        (receiver as ChangeLanguageSection as NavRoute).navigateDefault(navController)
    }
}

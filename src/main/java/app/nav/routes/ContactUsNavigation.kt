package app.nav.routes

import app.contactus.ContactUsDestination
import app.navigation.compose.NavRoute
import kotlin.jvm.internal.FunctionReferenceImpl

class ContactUsNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (G3.n_2) -> Unit {
    /**
     * Navigates with default arguments. A receiver that is not a ContactUsDestination throws
     * ClassCastException.
     */
    override fun invoke(navController: G3.n_2) {
        (receiver as ContactUsDestination as NavRoute).navigateDefault(navController)
    }
}

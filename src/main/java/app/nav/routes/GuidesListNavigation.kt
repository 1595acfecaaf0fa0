/*
 * An adapted function reference that, given a NavController, checks that the bound receiver is an
 * AppEnvironment implementing QuizzesModuleBridge, then navigates to the GuidesListScreen route.
 */
package app.nav.routes

import androidx.navigation.NavController
import app.onboarding.screens.AppEnvironment
import app.function.QuizzesModuleBridge
import app.guides4.GuidesListScreen
import app.navigation.compose.NavRoute
import kotlin.jvm.internal.AdaptedFunctionReference

class GuidesListNavigation(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (NavController) -> Any? {
    /**
     * The navigation target is the GuidesListScreen object itself, not the receiver, which is only
     * cast; a failing cast throws ClassCastException before navigating.
     */
    override fun invoke(navController: NavController) {
        // The bound environment must be the quizzes bridge implementation.
        receiver as AppEnvironment as QuizzesModuleBridge
        (GuidesListScreen as NavRoute).navigate(navController)
    }
}

/*
 * Navigation route for a tutorial dialog that takes one integer message resource id and renders
 * BillingScreens.showScaffold with it. The same object serves as a result observer: results go
 * through the navigation layer as JSON strings that decode back into TutorialEvent with the same
 * serializer, so both sides must agree on that type.
 */
package app.popup

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import androidx.navigation.NavType
import app.ui6.BillingScreens
import app.popup.CyvoFenTutorialDialog
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.json.Json
import tutorial.action.TutorialEvent

object CyvoFenTutorialDialog : NavRoute.ArgumentRoute("first_practice_tutorial_dialog"),
    ComposableRouteContent,
    ResultObserver {

    private const val ArgMessageResId = "arg_message_res_id"

    override val arguments = listOf(
        navArgument(ArgMessageResId) { type = NavType.IntType },
    )

    @Composable
    override fun NavBackStackEntry.Content() {
        // Here arguments is the back stack entry's Bundle, not the route's argument list, because
        // the extension receiver wins the name clash; navigating without the argument fails this
        // check.
        val bundle = checkNotNull(arguments) {
            "$ArgMessageResId should be provided"
        }
        BillingScreens.showScaffold(messageTextResId = bundle.getInt(ArgMessageResId))
    }

    override fun loadResult(result: String): TutorialEvent {
        return Json.decodeFromString(TutorialEvent.serializer(), result)
    }

    /**
     * The result must be a TutorialEvent; any other value, null included, makes the cast throw
     * before encoding.
     */
    override fun encodeResult(result: Any?): String {
        return Json.encodeToString(TutorialEvent.serializer(), result as TutorialEvent)
    }
}

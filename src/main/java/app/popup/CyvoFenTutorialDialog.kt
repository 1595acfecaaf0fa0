package app.popup

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import app.popup.CyvoFenTutorialDialog
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.json.Json
import tutorial.action.TutorialEvent

/**
 * Navigation route that shows the tutorial dialog and passes a TutorialEvent back to the caller as
 * a JSON string.
 */
object CyvoFenTutorialDialog : NavRoute.ArgumentRoute("first_practice_tutorial_dialog"),
    ComposableRouteContent,
    ResultObserver<TutorialEvent> {

    private const val ArgMessageResId = "arg_message_res_id"

    override val navArgs = listOf(
        navArgument(ArgMessageResId) { nullable = false },
    )

    @Composable
    override fun NavBackStackEntry.Content() {
        // Fails with IllegalStateException if the entry was opened without arguments.
        val bundle = checkNotNull(arguments) {
            "$ArgMessageResId should be provided"
        }
        CyvoFenTutorialDialog(messageResId = bundle.getInt(ArgMessageResId))
    }

    /**
     * Uses the same serializer and default Json as the encoder, so results round-trip.
     */
    override fun decodeResultFromString(result: String): TutorialEvent {
        return Json.decodeFromString(TutorialEvent.serializer(), result)
    }

    override fun encodeResultToString(result: TutorialEvent): String {
        return Json.encodeToString(TutorialEvent.serializer(), result)
    }
}

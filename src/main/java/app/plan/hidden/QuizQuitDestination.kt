/*
 * Declares the quiz quit dialog route and shows QuizQuitDialog for it. As a ResultObserver it
 * turns QuizEvent results into JSON text and back with kotlinx.serialization, so a result can be
 * carried as a string.
 */
package app.plan.hidden

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.quiz2.QuizEvent
import app.ui.connectivity.ComposableRouteContent
import app.ui6.QuizQuitDialog
import kotlinx.serialization.json.Json

class QuizQuitDestination(
    path: String = "quiz_quit_dialog",
    deepLinks: List<String>? = null,
) : NavRoute.PathRoute(path, deepLinks), ResultObserver, ComposableRouteContent {
    companion object {
        val instance = QuizQuitDestination()
    }

    @Composable
    override fun NavBackStackEntry.Content() {
        QuizQuitDialog()
    }

    /**
     * A result that is not a QuizEvent, null included, throws at the cast before any encoding.
     */
    override fun encodeResult(result: Any?): String = Json.encodeToString(QuizEvent.Companion.serializer(), result as QuizEvent)

    override fun loadResult(result: String): QuizEvent = Json.decodeFromString(QuizEvent.Companion.serializer(), result)
}

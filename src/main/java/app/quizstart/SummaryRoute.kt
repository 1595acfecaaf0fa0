/*
 * Registers the quiz start screen under a fixed path. It decodes QuizStartArgs from the back-stack
 * entry with the generated serializer and passes them to AppScreen.
 */
package app.quizstart

import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable

internal object SummaryRoute : SerializableRoute<QuizStartArgs>(
    path = "quiz_start_screen",
    argType = TypedArgType(QuizStartArgs.serializer()),
), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        AppScreen(
            args = decodeArgs()
        )
    }
}

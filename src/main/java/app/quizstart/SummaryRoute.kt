package app.quizstart

import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Its arguments are encoded with the QuizStartArgs serializer. Content decodes them with the same
 * serializer.
 */
object SummaryRoute : SerializableRoute<QuizStartArgs>(
    destinationName = "quiz_start_screen",
    argType = TypedArgType(QuizStartArgs.serializer()),
), ComposableRouteContent {
    @Composable
    override fun ColumnScope.Content() {
        AppScreen(
            args = decodeArgs()
        )
    }
}

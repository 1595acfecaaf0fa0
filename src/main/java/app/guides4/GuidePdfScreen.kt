/*
 * Shows a stored guide PDF for the guide whose internal name arrives as the one string navigation
 * argument, reached through the "guide_pdf" route. The composable reads that name from its back
 * stack entry and asks the view model to resolve the file path. It logs a load event, then feeds
 * the path state into the top bar along with the view model's share handler.
 */
package app.guides4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.NavRoute.ArgumentRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.GuidePdfTopBar
import app.ui6.rememberAnalyticsManager as rememberAppEventsLogger

private const val ARGUMENT_ROUTE_NAME: String = "guide_pdf"
private const val ARG_INTERNAL_NAME = "arg_internal_name"

object GuidePdfScreen : ArgumentRoute(ARGUMENT_ROUTE_NAME), ComposableRouteContent {

    /**
     * Declares the single string argument that the route carries; its key must match the one read
     * back in Content.
     */
    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument(ARG_INTERNAL_NAME) {
                    type = NavType.StringType
                }
            )

    @Composable
    override fun NavBackStackEntry.Content() {
        val logger = rememberAppEventsLogger()

        // The view model is scoped to this back stack entry, so its path state lasts across
        // recompositions of the screen.
        val viewModel: GuidePdfViewModel = hiltViewModel()
        (
            this@Content.arguments?.getString(
                ARG_INTERNAL_NAME,
            ) ?: error("guide internal name not found")
        ).let { guideInternelName ->
            LaunchedEffect(guideInternelName) {
                viewModel.loadFilePath(guideInternelName)
                logger.trackEventWithPairs(
                    event = "guides_preview__screen__load",
                    "version" to "default",
                    "guide_id" to guideInternelName,
                )
            }
            // The path starts as null and becomes non-null once loadFilePath finishes, and
            // collectAsState recomposes the bar when it changes.
            GuidePdfTopBar(
                filePath = viewModel.filePath.collectAsState().value,
                onShareClick = viewModel::onShareClick,
                null,
            )
        }
    }
}

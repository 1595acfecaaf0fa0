package app.booking.ui

import app.ui6.DifficultyScreens
import app.navigation.compose.NavRoute
import routerestart.RouteRestartLambda
import app.ui.connectivity.ComposableRouteContent
import routing.ColumnScope
import runtime.Composer
import runtime.ComposerImpl

/**
 * Route "wb_difficulty", which shows the difficulty screen.
 */
object DifficultyMenuItem : NavRoute.PathRoute("wb_difficulty"), ComposableRouteContent {

    override fun Content(scope: ColumnScope, compose: Composer, i: Int) {
        val composer = compose as ComposerImpl
        composer.startRestartGroup(1541833199)

        // The body runs when bit 1 of i forces it or the composer cannot skip. Otherwise the group
        // is skipped.
        if ((i and 1) != 0 || !composer.canSkip()) {
            DifficultyScreens.DifficultyScreen(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }

        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart scope re-invokes Content with the same scope and flags.
            restartScope.updateBlock = RouteRestartLambda(this, scope, i, 21)
        }
    }
}

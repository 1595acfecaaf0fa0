package app.booking.ui

import app.navigation.compose.NavRoute
import routerestart.RouteRestartLambda
import app.ui.connectivity.ComposableRouteContent
import routing.ColumnScope
import runtime.Composer
import runtime.ComposerImpl

/**
 * Route "wb_yoga_type", which shows the exercise-category selection screen.
 */
object YogaTypeMenuItem : NavRoute.PathRoute("wb_yoga_type"), ComposableRouteContent {

    override fun Content(column: ColumnScope, composer: Composer, i: Int) {
        val composer2 = composer as ComposerImpl
        composer2.startRestartGroup(563420047)
        // Bit 1 of i forces the body to run. Otherwise it skips when the composer allows.
        if ((i and 1) == 0 && composer2.canSkip()) composer2.skipToGroupEnd()
        else {
            SelectionScreens.ScreenContent(composer2, 0)
        }
        val restartScope = composer2.endRestartGroup()
        // The restart scope re-invokes Content with the same column and flags.
        if (restartScope != null) restartScope.updateBlock = RouteRestartLambda(this, column, i, 25)
    }
}

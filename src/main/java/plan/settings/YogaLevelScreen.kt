package plan.settings

import app.navigation.compose.NavRoute
import app.navscope.RouteScope
import app.restart.RouteContentRestart
import app.ui.connectivity.ComposableRouteContent
import composeruntime.ComposeSession
import composeruntime.ComposeSessionImpl
import uicommon.YogaLevelContent

object YogaLevelScreen : NavRoute.PathRoute("yoga_level_screen"), ComposableRouteContent {

    override fun content(scope: RouteScope, composer: ComposeSession, changed: Int) {
        val composerImpl = composer as ComposeSessionImpl
        composerImpl.startRestartGroup(1211231151)
        // Rendering is skipped only when bit 0 of changed is clear and the composer reports
        // skipping. Otherwise the content renders.
        if ((changed and 1) == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            YogaLevelContent.render(composerImpl, 0)
        }
        // Lets the runtime re-run this content when it recomposes.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart block carries the same scope and changed value, so a re-run sees the
            // inputs of this call.
            restartScope.block = RouteContentRestart(this, scope, changed, 1)
        }
    }

}

package app.deleteaccount

import G3.j_2
import Y.o_2
import Y.p_2
import Y.w_2
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.FeatureScreen

object DeleteAccountScreen : NavRoute.PathRoute("delete_account_screen"), ComposableRouteContent {
    override fun j_2.Content(composer: o_2?, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.b0(1440003968)
        // Drawing is skipped only when the lowest bit of changed is clear and F() returns true.
        // Otherwise FeatureScreen is drawn.
        if ((changed and 1) == 0 && composerImpl.F()) {
            composerImpl.T()
        } else {
            FeatureScreen(composerImpl, 0)
        }
        // If w() returns null, no rerun is registered for this content.
        val scope = composerImpl.w()
        if (scope != null) {
            // Re-runs this content when the scope recomposes
            scope.d = { nextComposer: o_2, _: Int -> Content(nextComposer, w_2.N(changed or 1)) }
        }
    }
}

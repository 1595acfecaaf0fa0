/*
 * Declares a navigation route that shows ProcessScreen with a null argument and passes its string
 * result through unchanged.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ProcessScreen

class BigScreenSetupScreen2(path: String, deepLinks: List<String>? = null) : NavRoute.PathRoute(path, deepLinks), ResultObserver,
    ComposableRouteContent {
    @Composable
    override fun ColumnScope.Content() {
        ProcessScreen(null)
    }

    /**
     * Results stay plain strings both ways: loading returns the text as it is, and encoding casts
     * it back, so encodeResult needs a String.
     */
    override fun loadResult(result: String): Any = result

    override fun encodeResult(result: Any): String = result as String


    companion object {
        @JvmField
        val ROUTE = BigScreenSetupScreen2("BigScreenSetup_screen_args")
    }
}

/*
 * Turns each emitted internal name into a navigation to the guide PDF screen, passed as its
 * argument.
 */
package app.guides6

import androidx.navigation.NavController
import app.guides4.GuidePdfScreen
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** Opens the guide screen for each emitted guide internal name. */
class NavigateToGuideCollector(private val navController: NavController) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Throws if the collecting coroutine was cancelled, so no navigation happens after
        // cancellation.
        currentCoroutineContext().ensureActive()
        GuidePdfScreen.navigate(navController, "arg_internal_name" to value)
    }
}

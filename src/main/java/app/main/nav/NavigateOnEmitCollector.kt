/*
 * Flow collector that navigates to GuidesAScreen on each Unit emission, after first throwing if
 * the collecting coroutine was cancelled.
 */
package app.main.nav

import androidx.navigation.NavController
import app.offers.GuidesAScreen
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class NavigateOnEmitCollector(val navController: NavController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        coroutineContext.ensureActive()
        GuidesAScreen.navigate(navController)
    }
}

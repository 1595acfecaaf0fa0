/*
 * Flow collector that calls NavRoute.popAndNavigate with SignUpEmailScreen.route on each Unit
 * emission; ensureActive first throws if the collecting coroutine was cancelled.
 */
package app.main.nav

import androidx.navigation.NavController
import app.navigation.compose.NavRoute
import app.consent.SignUpEmailScreen
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class NavigateOnEmitCollectorB(val navController: NavController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        coroutineContext.ensureActive()
        NavRoute.popAndNavigate(SignUpEmailScreen.route, navController)
    }
}

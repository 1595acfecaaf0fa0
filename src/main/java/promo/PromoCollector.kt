/*
 * Collects a flow of nullable booleans and pops the navigator's back stack on each true value;
 * false and null do nothing.
 */
package promo

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PromoCollector(
    private val navigator: app.navigation.compose.NavController2
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Throws if the collecting coroutine was cancelled, so no pop happens after cancellation.
        currentCoroutineContext().ensureActive()
        if (value == true) {
            navigator.popBackStack()
        }
    }
}

/*
 * Reacts to each nullable Boolean by either popping the navigation back stack or starting a promo
 * task on the view model.
 */
package promo

import app.navigation.compose.NavController2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PaywallCollector internal constructor(
    private val navController: NavController2,
    private val viewModel: PromoViewModel
) : FlowCollector<Boolean?> {
    override suspend fun emit(
        value: Boolean?
    ) {
        // Throws CancellationException if the collecting coroutine is no longer active, so no
        // navigation or launch follows a cancellation.
        currentCoroutineContext().ensureActive()
        if (value == true) {
            navController.popBackStack()
        } else {
            // Both false and null reach this branch. The view model runs PromoShowSuspend through
            // its launch helper.
            viewModel.launch(
                getResult = {
                    PromoShowSuspend(
                        viewModel = viewModel
                    ).run()
                }
            )
        }
    }
}

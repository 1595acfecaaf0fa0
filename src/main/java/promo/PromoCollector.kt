package promo

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class PromoCollector(
    private val navigator: app.ui6.NavController2
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Checks for cancellation first, so a cancelled collector never navigates back.
        currentCoroutineContext().ensureActive()
        // False and null values are ignored.
        if (value == true) {
            navigator.navigateBack()
        }
    }
}

/*
 * Emits a waiting message to cacheEvents, then emits the result of consumePurchases as a second
 * event.
 */
package app.debugmenu

class ConnectBillingAction(
    private val viewModel: DebugMenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.cacheEvents.emit("Just wait. Connecting to billing...")
        viewModel.environment.consumePurchases().let {
            viewModel.cacheEvents.emit(it)
        }
    }
}

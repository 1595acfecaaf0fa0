package app.debugmenu

import app.function.UserSessionManager

class ConnectBillingAction(
    private val viewModel: DebugMenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.cacheEvents.emit("Just wait. Connecting to billing...")
        (viewModel.environment as UserSessionManager).consumePurchases().let {
            viewModel.cacheEvents.emit(it)
        }
    }
}

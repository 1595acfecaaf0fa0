/*
 * Invokes the view model's promoShowedInteractor once on each run.
 */
package promo

class PromoLoadSuspend(
    private val viewModel: PromoViewModel
) {
    suspend fun run() {
        viewModel.promoShowedInteractor()
    }
}

/*
 * Loads the screen's list. It tracks the screen-load event, fetches the shuffled popular cards
 * from the view model, and writes them into state with copy, so the other fields stay unchanged.
 */
package app.rentetix

import rentetix.RenteTixState
import app.coroutines.TransactionScope
import app.mvi.StateViewModel.Transaction

class LoadListCoroutine(
  private val viewModel: RenteTixViewModel,
) : suspend Transaction<RenteTixState>.(TransactionScope) -> Unit {
  override suspend operator fun invoke(
    transaction: Transaction<RenteTixState>,
    scope: TransactionScope,
  ) {
    with(transaction) {
      viewModel.analyticsTracker.trackEvent("continue_activity__screen__load")
      val popularCards = viewModel.loadShuffledPopularCards()
      modify { copy(popularCards = popularCards) }
    }
  }
}

/*
 * Handles the do-not-show-again action inside one state transaction. It sets the doNotShowAgain
 * preference to true, logs the click with its action label, and then pops the back stack through
 * that same transaction.
 */
package app.rentetix

import rentetix.RenteTixState
import app.coroutines.TransactionScope
import app.mvi.StateViewModel.Transaction
import app.preferences.set

class DismissHintCoroutine(
  private val viewModel: RenteTixViewModel,
) : suspend Transaction<RenteTixState>.(TransactionScope) -> Unit {
  override suspend operator fun invoke(
    transaction: Transaction<RenteTixState>,
    scope: TransactionScope,
  ) {
    with(transaction) {
      viewModel.markAsSkippedInteractor.preferences.doNotShowAgain.set(value = true)
      viewModel.analyticsTracker.logEvent(
        "continue_activity__action__click",
        "action" to "do_not_show_again",
      )
      viewModel.popBackStack(transaction = this)
    }
  }
}

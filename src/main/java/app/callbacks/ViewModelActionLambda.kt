package app.callbacks

import account.setup.Empty
import app.account.AccountViewModel

/** A click of the account settings screen, sent to its view model; kind 2 is the log-out click. */
class ViewModelActionLambda(
    private val viewModel: AccountViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.handleEvent(Empty)
        }
    }
}

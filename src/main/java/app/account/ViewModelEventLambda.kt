/*
 * Sends an email to the view model as OnSaveClick for kind 0 and as OnCreateAccountClick for any
 * other kind.
 */
package app.account

import account.setup.SetupAction

class ViewModelEventLambda(
    private val viewModel: AccountViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(email: String) {
        when (kind) {
            0 -> viewModel.handleEvent(SetupAction.OnSaveClick(email))
            else -> viewModel.handleEvent(SetupAction.OnCreateAccountClick(email))
        }
    }
}

/*
 * Draws the account settings body for one account type inside the screen's crossfade. Create shows
 * an email field whose submit sends OnCreateAccountClick. Update shows the account content whose
 * save sends OnSaveClick. Any other type emits an empty group. Email and loading are read from the
 * shared state holder at draw time, so they reflect the latest view model state.
 */
package app.account

import account.setup.AccountSetupState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.callbacks.ViewModelActionLambda
import app.account.AccountUi as UiUtils

class SettingsContentLambda(
    private val state: State<AccountSetupState>,
    private val viewModel: AccountViewModel,
) : (AccountSetupState.AccountType, Composer, Int) -> Unit {
    override fun invoke(
        accountType: AccountSetupState.AccountType,
        composer: Composer,
        changed: Int,
    ) {
        // If the low bits of changed carry nothing about the type, the composer is asked: 4 is
        // recorded when accountType changed and 2 when it did not.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(accountType)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (accountType) {
                AccountSetupState.AccountType.Create -> {
                    // Each branch opens a replaceable group with its own key, so switching the
                    // type replaces the previous branch's slots instead of reusing them.
                    composer.startReplaceableGroup(1155068919)
                    val loading = state.value.loading
                    val email = state.value.email
                    // Here UiUtils is an import alias for AccountUi, not the app.ui6 UiUtils used
                    // in other files. A null email is shown as an empty string.
                    UiUtils.emailField(
                        0,
                        composer,
                        email ?: "",
                        null,
                        ViewModelEventLambda(viewModel, 1),
                        loading,
                    )
                    composer.endReplaceableGroup()
                }
                AccountSetupState.AccountType.Update -> {
                    composer.startReplaceableGroup(1154534045)
                    // Submitting the email in this branch sends OnSaveClick through
                    // ViewModelEventLambda kind 0.
                    UiUtils.accountContent(
                        state.value.email ?: "",
                        ViewModelEventLambda(viewModel, 0),
                        ViewModelActionLambda(viewModel, 2),
                        null,
                        state.value.loading,
                        composer,
                        0,
                        8,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    // Types other than Create and Update draw nothing but still open and close a
                    // keyed group.
                    composer.startReplaceableGroup(1155452017)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}

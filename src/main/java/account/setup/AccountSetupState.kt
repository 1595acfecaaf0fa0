/*
 * Account setup screen state: a loading flag, an optional email and a create-or-update mode, with
 * Initial as the idle, empty starting value.
 */
package account.setup

import app.mvi.StateSignal

data class AccountSetupState(
    val loading: Boolean,
    val email: String?,
    val type: AccountType,
) : StateSignal {
    companion object {
        val Initial = AccountSetupState(
            loading = false,
            email = null,
            type = AccountType.Unknown
        )
    }

    enum class AccountType {
        Unknown,
        Create,
        Update,
    }
}

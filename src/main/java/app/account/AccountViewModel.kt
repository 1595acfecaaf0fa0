/*
 * Drives the account setup screen. On construction it reads the user profile once and sets the
 * screen to Create or Update mode, then routes each action to the interactor for that mode. State
 * lives in AccountSetupState and changes through modify inside a Transaction. Failures reach
 * onError, which turns them into a toast effect. Actions tied to a mode check currentState().type
 * first and throw IllegalStateException when the type differs.
 */
package app.account

import account.setup.AccountSetupState
import account.setup.Empty
import account.setup.Idle
import account.setup.SetupAction
import account.setup.SetupEffect
import account.setup.SetupAction.OnCreateAccountClick as CreateAccountClick
import account.setup.SetupAction.OnSaveClick as SaveClick
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.ui.strings.UiText
import app.user2.UpdateUserEmailInteractor
import app.user2.UpdateUserInteractor
import app.user2.UserLogoutUseCase
import app.user2.UserProfileProvider
import errors.ErrorState
import app.network.ApiException as ApiError
import app.onboarding11.ProfileField
import app.onboarding11.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class AccountViewModel(
    val logoutInteractor: UserLogoutUseCase,
    val getUserInteractor: UserProfileProvider,
    val updateUserInteractor: UpdateUserInteractor,
    val createAccountInteractor: UpdateUserEmailInteractor,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
) : StateViewModel<AccountSetupState, SetupAction, SetupEffect>(AccountSetupState.Initial, dispatcher, logger) {

    init {
        // Dispatching Idle from init starts the profile load as soon as the view model exists,
        // without waiting for the screen to send anything.
        handleEvent(Idle)
    }

    /**
     * Picks one of three string resource ids and sends it as a toast effect. An ApiError cause
     * gets the first id in Update mode and the second in any other mode. Any other cause gets the
     * third id.
     */
    override fun Transaction.onError(
        error: ErrorState
    ) {
        // string resource ids of the error messages
        val message = if (error.cause is ApiError) {
            val isUpdate = currentState().type == AccountSetupState.AccountType.Update
            if (isUpdate) {
                2131886120
            } else {
                2131886121
            }
        } else {
            2131886570
        }

        sendEffect(SetupEffect.ShowToast(UiText.resource(message), true))
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        // The event is cast to SetupAction, so any other event type throws ClassCastException
        // here.
        when (val action = event as SetupAction) {
            Idle -> launchInTransaction(showLoading = true) {
                // first() takes only the first emission of the profile flow, so later profile
                // changes do not update the mode.
                val currentUser = getUserInteractor.getUserProfile().first()
                modify {
                    val isUpdate =
                        currentUser?.email?.isNotBlank() == true && currentUser.isUserLoggedIn
                    copy(
                        email = currentUser?.email,
                        type = if (isUpdate)
                            AccountSetupState.AccountType.Update
                        else
                            AccountSetupState.AccountType.Create
                    )
                }
            }

            Empty -> {
                // The check runs before any coroutine is launched, so a wrong mode fails at once
                // and logOut is never called.
                check(currentState().type == AccountSetupState.AccountType.Update) {
                    "the user cannot logout if he is not logged in"
                }

                launchInTransaction(showLoading = true) { logoutInteractor.logOut() }
            }

            is CreateAccountClick -> {
                check(currentState().type == AccountSetupState.AccountType.Create) {
                    "account creation available only in `Create` state. Current state: ${currentState().type}"
                }
                launchInTransaction(showLoading = true) {
                    createAccountInteractor.updateEmail(action.email)
                }
            }

            is SaveClick -> {
                check(currentState().type == AccountSetupState.AccountType.Update) {
                    "email updating available only in `Update` state. Current state: ${currentState().type}"
                }
                launchInTransaction(showLoading = true) {
                    // Sends a single-entry map keyed by ProfileField.EMAIL.key, so the update
                    // carries only the new email.
                    updateUserInteractor.updateUser(hashMapOf(ProfileField.EMAIL.key to action.email))
                }
            }
        }
    }

}

/** A user row is stored only while the user is logged in on this device. */
private val User?.isUserLoggedIn: Boolean
    get() = this != null

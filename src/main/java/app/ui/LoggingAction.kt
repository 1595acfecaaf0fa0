package app.ui

import app.contract.MelleRaState
import app.mvi.Event
import app.mvi.SideEffect
import app.mvi.StateViewModel
import app.user2.UserProfileProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * The welcome intro's view model (welcome_intro_screen, as [Screen] names it): the user's greeting
 * texts through [StatusTextMapper]; back sends [Leave], on which the screen pops itself.
 */
class LoggingAction(
    private val userProfileProvider: UserProfileProvider,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<MelleRaState, Event, SideEffect>(MelleRaState.defaultState, dispatcher) {

    /** Loads the user when the view model is made. */
    object Load : Event

    /** The system back. */
    object Back : Event

    /** Leaves the welcome intro. */
    object Leave : SideEffect

    init {
        handleEvent(Load)
    }

    fun onBackPressed() = handleEvent(Back)

    override fun Transaction.handleEvent() {
        when (event) {
            Load -> launchInTransaction {
                val user = userProfileProvider.getUserProfile().first()
                modify { StatusTextMapper(user, 0).invoke(this) as MelleRaState }
            }
            Back -> sendEffect(Leave)
        }
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(loading = isLoading) }
    }
}

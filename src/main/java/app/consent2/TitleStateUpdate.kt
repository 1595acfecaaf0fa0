/*
 * Reducer that sets the home state's userName from the user's normalized first name.
 */
package app.consent2

import app.home2.HomeState
import app.onboarding11.User
import app.ui6.ArgumentsHelpers

class TitleStateUpdate(private val source: User?) : Function1<HomeState, HomeState> {

    override operator fun invoke(changeState: HomeState): HomeState {
        // A null user or a null first name yields a null userName, clearing any previous value.
        val name = source?.firstName?.let { ArgumentsHelpers.normalizeName(it) }
        return changeState.copy(userName = name)
    }
}

/*
 * Reducer that returns a copy of a HomeState with showDebugInfo set to the flag given at
 * construction.
 */
package app.consent2

import app.home2.HomeState

class EnabledStateUpdate(private val enabled: Boolean) : Function1<HomeState, HomeState> {

    override operator fun invoke(changeState: HomeState): HomeState {
        return changeState.copy(showDebugInfo = enabled)
    }
}

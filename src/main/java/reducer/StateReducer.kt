package reducer

import app.deeplink2.LaunchSource
import navigation.BottomNavigationState
import navigation.BottomNavigationTabConfig

/**
 * One state change of the bottom navigation host; [kind] picks which field [value] goes to:
 * 21 the tab config, 22 the launch source (a launch from an app deeplink).
 */
class StateReducer(
    private val value: Any?,
    private val kind: Int,
) : (BottomNavigationState, BottomNavigationState) -> BottomNavigationState {

    override fun invoke(receiver: BottomNavigationState, state: BottomNavigationState): BottomNavigationState =
        when (kind) {
            21 -> state.copy(bottomNavigationTabConfig = value as BottomNavigationTabConfig)
            22 -> state.copy(isLaunchFromDeeplink = value is LaunchSource.AppDeeplink)
            else -> state
        }
}

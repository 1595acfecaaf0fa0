/*
 * Maps an index to a function whose call reads the session manager and builds the observable;
 * nothing is built before that call.
 */
package app.debugmenu

import Rj.o0_2
import kotlinx.coroutines.flow.combine
import session.PreferenceFlow
import app.function.UserSessionManager

// Lazily built providers for the debug screens, selected by index.
internal fun service(
    viewModel: DebugMenuViewModel,
    index: Int
): () -> Any? = when (index) {

    // Index 0 pairs the latest values of both sources; combine waits until each has emitted once.
    0 -> {
        {
            val env = viewModel.environment as UserSessionManager
            val primary = o0_2(env.primarySource.observe())
            DebugMenuViewModel.CombinedState(
                combine(primary, env.secondarySource.observe()) { first, second -> first to second }
            )
        }
    }

    1 -> {
        {
            // Index 1 wraps the state preference's stream; every other index, negatives included,
            // gets the flag preference.
            PreferenceFlow((viewModel.environment as UserSessionManager).storage.prefs.statePref.observe())
        }
    }

    else -> {
        {
            (viewModel.environment as UserSessionManager).debugPrefs.flagPref.observe()
        }
    }
}

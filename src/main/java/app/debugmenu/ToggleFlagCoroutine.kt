package app.debugmenu

import app.function.SwitchFunction2
import app.function.UserSessionManager

/**
 * The key is passed unchanged to SwitchFunction2 for the session manager to run.
 */
suspend fun toggleFlag(viewModel: DebugMenuViewModel, key: Int) {
    (viewModel.environment as UserSessionManager).invoke(SwitchFunction2(key))
}

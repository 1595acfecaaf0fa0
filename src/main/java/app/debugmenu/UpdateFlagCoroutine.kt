/*
 * Passes a PlanDayFilter built from key and 2 to the session manager's invoke.
 */
package app.debugmenu

import app.function.UserSessionManager
import app.debugmenu.PlanDayFilter as RecomposeUpdater

suspend fun updateFlag(viewModel: DebugMenuViewModel, key: Int) {
    (viewModel.environment as UserSessionManager).invoke(RecomposeUpdater(key, 2))
}

/*
 * Deletes local NPS data by calling the repository held by the session manager's interactor.
 */
package app.debugmenu

import app.function.UserSessionManager

internal suspend fun DebugMenuViewModel.profileCheckCoroutine() {
    (environment as UserSessionManager)
        .deleteLocalNpsDataInteractor.repository.deleteLocalNpsData()
}

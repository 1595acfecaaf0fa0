package app.debugmenu

import app.function.UserSessionManager
import onboarding5.StartupFlow

/**
 * Saving a null profile drops the onboarding's locally stored (temp) user.
 */
suspend fun refreshAssets(viewModel: DebugMenuViewModel) {
    ((viewModel.environment as UserSessionManager).onBoardingModuleInterface as StartupFlow).setTempUserInteractor.saveProfile(null)
}

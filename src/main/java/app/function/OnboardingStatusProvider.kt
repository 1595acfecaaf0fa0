/*
 * Supplies the start destination: it accepts the licence, initializes onboarding and wraps its
 * navigator so that navigating also finishes the current activity.
 */
package app.function

import app.navigation.compose.Destination
import onboarding5.OnBoardingModuleInterface
import app.environment.EnvironmentImpl
import app.timing.AcceptLicenceInteractor

internal class OnboardingStatusProvider(
    private val onboardingInterface: OnBoardingModuleInterface,
    private val acceptLicenceInteractor: AcceptLicenceInteractor,
) : EnvironmentImpl {

    override suspend fun getOnboardingStatus(): Destination {
        // The licence is accepted on every call, before the onboarding module is initialized.
        acceptLicenceInteractor.acceptLicence()
        val onboardingNavigator = onboardingInterface.initialize()
        // After navigating to onboarding, the current activity is finished.
        return NavigationCallbackAdapter(onboardingNavigator, NavigationCallbackAdapter.KIND_NAVIGATE_AND_FINISH)
    }
}

/*
 * Handles the Get Started tap by logging it and accepting the licence, then loading onboarding
 * flow data alongside an optional profile sync. It then reports and publishes the result, and
 * waits for animation to stop before navigating.
 */
package app.onboarding8

import app.common.errorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import units2.MeasurementSystem

internal suspend fun CoroutineScope.getStartedClick(
    viewModel: StartViewModel,
    openedFromGetStarted: Boolean,
) {
    viewModel.analyticsTracker.trackEvent("start__get_started__click")

    val setup = viewModel.environment

    setup.acceptLicenceInteractor.acceptLicence()

    // Started before the profile sync so the two run at the same time.
    val flowResultDeferred = async {
        viewModel.getOnBoardingFlowInteractor.getFlowData(false)
    }

    if (openedFromGetStarted) {
        // A failed sync goes to the error handler and does not stop navigation.
        runCatching {
            viewModel.createRetenoContactInteractor.syncProfile(MeasurementSystem.fromDefaultLocale())
        }.onFailure { throwable ->
            errorHandler?.invoke(throwable)
        }
    }

    val flowData = flowResultDeferred.await()
    viewModel.trackBackendStartResponseInteractor.reportBackendStart(flowData.flowName)

    viewModel.flowResultMutable.value = flowResultDeferred.await()

    // Suspends until isAnimating holds false, so navigation never fires mid-animation.
    viewModel.isAnimating.first { animating ->
        animating.not()
    }

    viewModel.navigation.value = NavigationEvent.ToOnBoardingFromGetStarted
}

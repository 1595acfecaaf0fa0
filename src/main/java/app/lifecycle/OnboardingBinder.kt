/*
 * Ties onboarding view-model flows to an activity. onStart asks the view model to sign up. onStop
 * launches two coroutines in the activity's lifecycleScope: one sends navigation events to a
 * ConditionalSetupCollector, and one sends non-null user profiles to MainNavigator. Both flows are
 * collected only while the activity is at least STARTED.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.flowWithLifecycle
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.filterNotNull
import onboarding5.Environment2
import onboarding6.OnboardingViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext

class OnboardingBinder(
    val activity: ComponentActivity,
    val onBoardingViewModel: OnboardingViewModel,
    val environment: Environment2,
) : Lifecycle {
    override fun onStart() {
        onBoardingViewModel.signUp()
    }

    override fun onStop() {
        val navigationEvents = onBoardingViewModel.navigationEventsFlow.flowWithLifecycle(
            activity.lifecycle,
            State.STARTED,
        )
        // Runs until the flow completes or lifecycleScope is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            ConditionalFlowCollectorAction(
                flow = navigationEvents,
                useTransform = false,
                owner = this@OnboardingBinder,
            ).invoke()
        }
        // The profile flow is lifecycle-gated first, then its nulls are dropped.
        val userProfile = onBoardingViewModel.userFlow.flowWithLifecycle(
                activity.lifecycle,
                State.STARTED,
            ).filterNotNull()
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // With true as useTransform, an equal profile arriving twice in a row navigates only
            // once.
            NavigateToMainAction(
                userProfile,
                true,
                this@OnboardingBinder
            ).invoke()
        }
    }
}

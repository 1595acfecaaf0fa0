/*
 * Turns each emitted splash destination into navigation. Main and onboarding destinations build an
 * intent, log the launch type, start the intent with a fade animation and then finish the splash.
 * External links are opened in place and only notify the view model.
 */
package app.splash

import app.diagnostics.Breadcrumbs
import com.bralerio.R
import com.bralerio.onboarding.ui.activity.start.StartActivity
import com.bralerio.ui.main.main.MainActivity
import com.bralerio.ui.splash.SplashActivity
import com.bralerio.ui.splash.SplashDestination
import com.bralerio.ui.splash.SplashViewModel
import common.ExternalLinks
import onboarding4.FlowResult
import kotlinx.serialization.json.Json
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import android.app.ActivityOptions
import android.content.Intent

class SplashNavigator(
    private val activity: SplashActivity
) : FlowCollector<SplashDestination> {

    override suspend fun emit(value: SplashDestination) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no screen
        // starts after the splash scope ends.
        currentCoroutineContext().ensureActive()
        val intent = when (value) {
            is SplashDestination.Main -> {
                MainActivity.createIntent(activity, value.source).apply {
                    value.flow?.let { flow -> putExtra("arg_internal_flow", flow) }
                }
            }
            OnboardingRequired -> {
                // Fails if the onboarding dependency has not been injected.
                activity.onBoardingModuleInterface
                // Copies the splash intent's data URI onto the start screen intent, so any link
                // that opened the app is passed along.
                Intent(activity, StartActivity::class.java)
                    .setData(activity.intent.data)
            }
            is SplashDestination.Onboarding -> {
                activity.onBoardingModuleInterface
                // Malformed or mismatched JSON makes decoding throw, leaving emit without
                // navigating.
                val flowResult = Json.decodeFromString(FlowResult.serializer(), value.flow)
                StartActivity.createIntent(activity, flowResult)
            }
            is SplashDestination.External -> {
                ExternalLinks.open(activity, value.externalLink)
                val viewModel = activity.viewModel
                viewModel.launch { viewModel.notifyNavigationCompleted() }
                // Returning here skips the breadcrumb, the activity start and finish, so the
                // splash stays open.
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val viewState = activity.viewModel.state
        // Reads the newest replayed launch type without suspending. With no cached value the
        // result is an empty string; otherwise it is the lowercased name.
        val launch = (viewState.replayCache.lastOrNull() as SplashViewModel.LaunchType?)
            ?.name
            ?.lowercase()
            .orEmpty()
        Breadcrumbs.log("SplashActivity.onCreate", "launch" to launch)
        activity.startActivity(
            intent,
            ActivityOptions
                .makeCustomAnimation(
                    activity,
                    R.anim.activity_fade_in,
                    R.anim.activity_fade_out
                )
                .toBundle()
        )
        // Finishing after the start drops the splash from the back stack.
        activity.finish()
    }
}

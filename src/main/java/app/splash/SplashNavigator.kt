package app.splash

import analytics.EventLogger
import com.bralerio.R
import com.bralerio.onboarding.ui.activity.start.StartActivity
import com.bralerio.ui.main.main.MainActivity
import com.bralerio.ui.splash.SplashActivity
import com.bralerio.ui.splash.SplashDestination
import com.bralerio.ui.splash.SplashViewModel
import common.ExternalLinks
import common.StateValues
import onboarding4.FlowResult
import jsonconfig.AppJson
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tasks.launchTask
import android.app.ActivityOptions
import android.content.Intent

class SplashNavigator(
    private val activity: SplashActivity
) : FlowCollector<SplashDestination> {

    override suspend fun emit(value: SplashDestination) {
        // Stop before building any intent, so a cancelled collector never starts an activity or
        // finishes the splash.
        currentCoroutineContext().ensureActive()
        val intent = when (value) {
            is SplashDestination.Main -> {
                MainActivity.createIntent(activity, value.source).apply {
                    value.flow?.let { flow -> putExtra("arg_internal_flow", flow) }
                }
            }
            OnboardingRequired -> {
                // Fails if the onboarding dependency has not been injected.
                activity.onboardingInterface
                // The launch intent's data is forwarded unchanged to StartActivity.
                Intent(activity, StartActivity::class.java)
                    .setData(activity.intent.data)
            }
            is SplashDestination.Onboarding -> {
                activity.onboardingInterface
                // Malformed JSON throws here, so emit fails before anything is started or
                // finished.
                val flowResult = AppJson.json.decodeFromString(FlowResult.serializer(), value.flow)
                StartActivity.createIntent(activity, flowResult)
            }
            is SplashDestination.External -> {
                ExternalLinks.open(activity, value.externalLink)
                val viewModel = activity.viewModel
                viewModel.launchTask { viewModel.notifyNavigationCompleted() }
                // Returns early, with no analytics event and no activity start, and the splash
                // stays open.
                return
            }
        }
        val viewState = activity.viewModel.state
        // A missing state logs an empty launch value.
        val launch = (StateValues.current(viewState) as SplashViewModel.State?)
            ?.name
            ?.lowercase()
            .orEmpty()
        EventLogger.log("SplashActivity.onCreate", "launch" to launch)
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
        // Finishing only after startActivity removes the splash from the back stack.
        activity.finish()
    }
}

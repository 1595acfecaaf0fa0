package app.deeplink2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch sequence started for [launchSource]: the tasks run in the given scope and what they
 * resolve is queued on [resolver]; the queue is then let out, and the first workout's waiting reminder sent.
 */
class LaunchAllTasks(
    private val resolver: StartupScreenResolver,
    private val launchSource: LaunchSource?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resolver.resolveLegalPopupScreen()
        resolver.resolveSignUpEmailScreen() // consent
        resolver.resolveOnboardingScreen() // welcome
        resolver.resolveSeriesIntroScreen() // welcome2
        if (launchSource is LaunchSource.AppDeeplink) {
            resolver.resolveNextScreen(launchSource.targetScreen)
        }
        if (launchSource == FeedbackQuickAction) resolver.enqueue(app.navigation.compose.Destination { app.contactus.ContactUsDestination.instance.navigate(it) }) // faq: the launcher's Support shortcut
        resolver.drainEventQueue()
        resolver.updateBrideLixReminderDate() // bridelix: after the screens, which it doesn't hold up
    }
}

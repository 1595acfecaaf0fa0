/*
 * Drives a debug menu attached to a hosting AppCompatActivity. It gives the base controller a
 * shared settings object and an activity-scoped view model. On creation it listens to six
 * view-model streams while the activity is at least STARTED, and reacts to each value with a
 * toast, an activity recreate or a collector object. It also builds the fixed list of debug
 * screens, all wired to the same view model and settings, and appends any screens the host
 * supplies. The context must be an AppCompatActivity: the constructor casts it and throws
 * otherwise.
 */
package app.debugmenu

import kotlinx.coroutines.flow.filterNotNull
import actions.DebugActionsHost
import android.content.Context
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import composeactions.StateDebugAction
import app.debug.settings.BillingItem
import app.debug.settings.BrideLixPromotionItem
import app.debug.settings.SignUpEmailSection
import app.debug.settings.EnvironmentItem
import app.debug.settings.UserFeaturesSection
import app.debug.settings.ObdeRelItem
import app.debug.settings.GuidesItem
import app.debug.settings.OnboardingScreen
import app.debug.settings.SolteBexScreen
import app.debug.settings.PlayerSection
import app.debug.settings.LegalPopup
import app.debug.settings.RemoteConfigItem
import app.debug.settings.QuizSection
import app.debug.settings.WhatsNewSection
import app.debug.settings.WorkoutPreviewItem
import app.debugmenu2.AppStartupCallbacks
import app.di.DiEnvironments as EnvironmentsConfig
import app.onboarding11.Feature as AppFeature
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import debugmenu.Screen
import app.screenrecorder.DebugMenuController
import app.debugmenu3.AppInfoSection
import app.debugmenu3.DeviceInfoSection
import app.debugmenu3.FirebaseSection
import app.debugmenu3.LanguagesSection
import app.debugmenu3.NotificationsSection
import app.debugmenu3.RateUsSection
import menuscreens.StressTestDisplayOrderScreen
import app.debugmenu3.TakeScreenshotsItem
import app.debugmenu3.NpsSection
import app.debugmenu3.ZenletoItem
import app.debugmenu3.UserDebugSection
import app.debugmenu3.WorkoutSection
import app.prefs5.DebugSettings

/**
 * Precondition: context serves both as the Context and as the AppCompatActivity handed to the base
 * controller, so any other kind of Context fails the cast at construction.
 */
class DebugMenuActivity(
    private val context: Context,
    private val prefsManager: DebugSettings,
    private val debugMenuEnvironment: AppStartupCallbacks
) : DebugMenuController(context as AppCompatActivity, debugEnabled = true, dialogTheme = 2131952323) {

    /**
     * Resolved lazily through viewModels(), so it lives in the hosting activity's ViewModelStore.
     * The same instance goes to the base controller, to the collectors in onCreate and to every
     * screen.
     */
    private val viewModel: DebugMenuViewModel by (context as AppCompatActivity).viewModels()

    override fun createProvider(): DebugSettings = prefsManager

    override fun getRepository(): DebugMenuViewModel = viewModel

    override fun onCreate() {
        super.onCreate()
        // Without an activity nothing is collected. Each collector below runs in lifecycleScope,
        // so it is cancelled when that activity is destroyed.
        val activity = getActivity() ?: return
        val lifecycle = activity.lifecycle

        // flowWithLifecycle pauses collection while the activity is below STARTED and resumes it
        // on return. Null cache values are dropped, and every other value is shown as its toString
        // in a short toast.
        val cacheFlow = viewModel.cacheState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).filterNotNull()
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            cacheFlow.collect {
                Toast.makeText(activity, it.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        val resetFlow = viewModel.resetEvents.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            resetFlow.collect {
                // Each reset signal recreates the activity, rebuilding its UI.
                activity.recreate()
            }
        }
        val refreshFlow = viewModel.refreshState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // Each refresh value goes to an OnboardingPreviewLauncher that holds this controller
            // and the activity.
            refreshFlow.collect(OnboardingPreviewLauncher(this@DebugMenuActivity, activity)) // update
        }
        val clearFlow = viewModel.clearState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            debugFlowStartSuspend(clearFlow, false, activity) // the remote config editor (Remote config section)
        }
        val logoutFlow = viewModel.logoutState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            logoutFlow.collect(TempUserLauncher(viewModel, activity)) // update
        }
        val restartFlow = viewModel.restartEvents.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // Restart signals are handled exactly like reset signals: the activity is recreated.
            restartFlow.collect {
                activity.recreate()
            }
        }
    }

    override fun createNotificationActions(): List<Screen> {
        // Extra screens contributed by the hosting activity, if it provides any.
        val host = context as? DebugActionsHost
        // Precondition: a host implementing DebugActionsHost must also be a DebugActionsActivity,
        // or this cast throws. A context that is not a host contributes no screens.
        val actionsProvider = if (host != null) (host as DebugActionsActivity).debugActionsProvider else null
        val injectedActions = if (actionsProvider != null) {
            // Each action must be a StateDebugAction. The function currently held in its
            // providerState is called once per build to produce its screen.
            actionsProvider.actions.map { (it as StateDebugAction).providerState.value.invoke() }
        } else {
            emptyList()
        }

        // Built-in screens come first in this fixed order, and host screens follow them.
        // TakeScreenshotsItem receives each recorder's arguments under the same key, or an empty
        // map when there are no recorders.
        return listOf<Screen>(
            EnvironmentItem(EnvironmentsConfig.ENVIRONMENTS.map { it.name }, prefsManager, viewModel),
            UserDebugSection(prefsManager, viewModel, viewModel, viewModel),
            UserFeaturesSection(AppFeature.entries.map { it.key }, viewModel),
            BillingItem(viewModel),
            WorkoutSection(viewModel, viewModel),
            WorkoutPreviewItem(prefsManager),
            PlayerSection(prefsManager, viewModel),
            ZenletoItem(viewModel, fallbackFlow = viewModel),
            OnboardingScreen(viewModel),
            TakeScreenshotsItem(
                prefsManager,
                this,
                screenRecorders?.mapValues { it.value.arguments } ?: emptyMap()
            ),
            StressTestDisplayOrderScreen(viewModel),
            NpsSection(viewModel),
            RateUsSection(viewModel),
            SignUpEmailSection(viewModel),
            GuidesItem(viewModel),
            SolteBexScreen(viewModel),
            RemoteConfigItem(viewModel, prefsManager),
            FirebaseSection(viewModel),
            BrideLixPromotionItem(viewModel),
            LegalPopup(viewModel),
            NotificationsSection(prefsManager),
            AppInfoSection(),
            DeviceInfoSection(),
            LanguagesSection(SUPPORTED_LANGUAGES.toList()),
            WhatsNewSection(viewModel),
            ObdeRelItem(viewModel),
            QuizSection(viewModel)
        ) + injectedActions
    }
}

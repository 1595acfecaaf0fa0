package app.debugmenu

import app.debugmenu2.AppStartupCallbacks
import app.debugmenu2.DebugMenuRepository
import app.debug.menu.CacheActions
import app.debug.menu.ClearActions
import app.debug.menu.ConsentActions
import app.debug.menu.ExerciseActions
import app.debug.menu.LogoutActions
import app.debug.menu.OnboardingActions
import app.debug.menu.PrivacyContent
import app.debug.menu.ProductActions
import app.debug.menu.RestartActions
import app.debug.menu.ScreenshotActions
import app.debug.menu.ZenletoActions
import app.debug.menu.TimeActions
import app.debug.settings.DataActions
import app.debug.settings.DateActions
import app.debug.settings.DebugDialogActions
import app.debug.settings.GuideActions
import app.debug.settings.LoginActions
import app.debug.settings.PaywallActions
import app.debug.settings.PlayerActions
import app.debug.settings.QuizActions
import app.debug.settings.RemoteConfigActions
import app.debug.settings.SignUpEmailActions
import app.debug.settings.UserFeaturesActions
import app.debug.settings.WhatsNewActions
import app.debug.settings.WorkoutActions
import app.notification.PrefsFlowSubscriber
import app.notification.PrefsSelector
import app.prefs5.DebugSettings
import app.remoteconfig.DebugRemoteConfigController
import viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf

class DebugMenuViewModel(
    private val debugPrefManager: DebugSettings,
    private val debugRemoteConfigController: DebugRemoteConfigController,
    private val environment: AppStartupCallbacks,
    internal val debugMenuInterface: DebugMenuRepository,
) : CoroutineViewModel(), CacheActions, RestartActions, ScreenshotActions,
    ConsentActions, ClearActions, LogoutActions, PrivacyContent, RemoteConfigActions,
    DataActions, OnboardingActions, GuideActions, ZenletoActions, ProductActions,
    WorkoutActions, TimeActions, ExerciseActions, DebugDialogActions, PlayerActions,
    UserFeaturesActions, PaywallActions, LoginActions, SignUpEmailActions,
    DateActions, WhatsNewActions, QuizActions {
    /**
     * MutableSharedFlow() has no replay and no buffer, so emit suspends until each subscriber
     * takes the value, and values emitted with no subscribers are dropped.
     */
    internal val resetEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * Observers get this read-only view and cannot emit into resetEvents.
     */
    internal val resetState: SharedFlow<Unit> = resetEvents.asSharedFlow()

    /**
     * Completes at once without emitting anything.
     */
    val emptyEvents: Flow<Unit> = flowOf()

    /**
     * lazy defaults to synchronized, so this initializes once on first access, even across
     * threads; the three lazies differ only in the index 0, 1 or 2.
     */
    val menuItemsLazy: Lazy<Any?> = lazy(DebugMenuInitializer(this, 0))

    val itemEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val itemEventsFlow: SharedFlow<Unit> = itemEvents.asSharedFlow()

    val configItemsLazy: Lazy<Any?> = lazy(DebugMenuInitializer(this, 1))

    val dialogEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val dialogEventsFlow: SharedFlow<Unit> = dialogEvents.asSharedFlow()

    val navigationEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val navigationEventsFlow: SharedFlow<Unit> = navigationEvents.asSharedFlow()

    val restartEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val restartEventsFlow: SharedFlow<Unit> = restartEvents.asSharedFlow()

    val tempUserEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val tempUserEventsFlow: SharedFlow<Unit> = tempUserEvents.asSharedFlow()

    /**
     * Reads "unknown" until a name is set; as a StateFlow it skips values equal to the current
     * one.
     */
    val currentFlowName: MutableStateFlow<String> = MutableStateFlow("unknown")

    val currentFlowNameLazy: Lazy<Any?> = lazy(DebugMenuInitializer(this, 2))

    /**
     * Watches the "cached_zenleto_flow_name" key in the debug preferences, wrapping the
     * subscriber in Rj.H0_2 and then Rj.v_2.k.
     */
    fun cachedZenletoFlowName(): Flow<*> {
        val subscriber = PrefsFlowSubscriber(
            debugPrefManager.preferences,
            PrefsSelector(debugPrefManager, 1),
            "cached_zenleto_flow_name",
            null,
        )
        return Rj.v_2.k(Rj.H0_2(subscriber))
    }
}

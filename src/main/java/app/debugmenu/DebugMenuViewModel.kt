package app.debugmenu

import app.debugmenu2.AppStartupCallbacks
import app.debugmenu2.DebugMenuRepository
import app.debug.settings.BrideLixPromotionActions
import app.debug.settings.EnvironmentActions
import app.debug.settings.LegalPopupActions
import app.debug.settings.Modifiers
import app.debug.settings.OnboardingActions
import app.debug.settings.PlayerActions
import app.debug.settings.QuizActions
import app.debug.settings.SignUpEmailActions
import app.debug.settings.SnackbarState
import app.debug.settings.SnackbarType
import app.debug.settings.UserFeaturesActions
import app.debug.settings.WhatsNewActions
import app.debugmenu.data.ProgressTracker
import app.debugmenu3.FeedbackTransitionContent
import app.debugmenu3.FirebaseTokenProvider
import app.debugmenu3.ResumedStateAction
import app.debugmenu3.UserFeaturesActions as UserActions
import app.debugmenu3.PrivacyContent
import app.debugmenu3.WorkoutActions
import app.notification.PrefsSelector
import app.notification.collectPrefValues
import app.prefs5.DebugSettings
import app.prefs5.observeValue
import app.ui7.PrefFlow
import core.EnvironmentData
import datasource.RemoteConfigEditor as DebugRemoteConfigController
import viewmodel.CoroutineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json

class DebugMenuViewModel(
    private val debugPrefManager: DebugSettings,
    private val debugRemoteConfigController: DebugRemoteConfigController,
    override val environment: AppStartupCallbacks,
    internal val debugMenuInterface: DebugMenuRepository,
) : CoroutineViewModel(), app.debugmenu.data.DebugMenuRepository, UserFeaturesActions,
    WhatsNewActions, OnboardingActions, Modifiers, SnackbarState, BrideLixPromotionActions,
    SnackbarType, EnvironmentActions, LegalPopupActions, SignUpEmailActions, WorkoutActions,
    PrivacyContent, PlayerActions, FirebaseTokenProvider, UserActions, ResumedStateAction,
    FeedbackTransitionContent, QuizActions, app.debugmenu3.AppContext, app.debugmenu3.RateUsActions,
    app.debugmenu3.ZenletoActions, app.debugmenu3.FallbackFlow,
    app.debugmenu3.RemoteConfigActions, app.debug.settings.SolteBexActions {
    /** The debug prefs, under the names the sections read them by. */
    override val prefManager: DebugSettings get() = debugPrefManager

    val debugSettings: DebugSettings get() = debugPrefManager

    /** The messages the hosting activity shows as toasts. */
    val cacheEvents: MutableSharedFlow<String> = MutableSharedFlow()

    internal val _cacheEvents: MutableSharedFlow<String> get() = cacheEvents

    val cacheState: SharedFlow<String> = cacheEvents.asSharedFlow()

    internal val _refreshEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val refreshState: SharedFlow<Unit> = _refreshEvents.asSharedFlow()

    internal val _clearEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val clearState: SharedFlow<Unit> = _clearEvents.asSharedFlow()

    internal val logoutEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val logoutState: SharedFlow<Unit> = logoutEvents.asSharedFlow()

    /** Shows the menu's progress while a job launched with showLoading runs. */
    override val progressTracker: ProgressTracker = object : ProgressTracker {
        override fun inProgress(): Flow<Boolean> = scope.state
    }

    override fun launch(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }

    override val viewModel: DebugMenuViewModel get() = this

    /** The debug-menu repository under the name the emit helpers read it by. */
    internal val debugMenu: DebugMenuRepository get() = debugMenuInterface

    /** With showDoneMessage set, "Done" is shown once the block returns. */
    override fun launch(showLoading: Boolean, showDoneMessage: Boolean, block: suspend CoroutineScope.() -> Unit) {
        scope.launch(showLoading = showLoading) {
            block()
            if (showDoneMessage) cacheEvents.emit("Done")
        }
    }

    /**
     * MutableSharedFlow() has no replay and no buffer, so emit suspends until each subscriber
     * takes the value, and values emitted with no subscribers are dropped.
     */
    internal val resetEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    internal val _resetEvents: MutableSharedFlow<Unit> get() = resetEvents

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

    override val restartEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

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
        val subscriber = PrefsSelector(debugPrefManager, 1)
        return flow<Any?> {
            collectPrefValues(PrefFlow(debugPrefManager.prefs), "cached_zenleto_flow_name", subscriber)
        }.distinctUntilChanged()
    }

    override fun forceShowSignUpEmail() {
        launch { debugMenuInterface.signUpEmailEvents.emit(Unit) }
    }

    override fun showObdeRel() {
        launch { debugMenuInterface.obdeRelEvents.emit(Unit) }
    }

    override fun showWallPilatesPromotion() {
        launch { debugMenuInterface.wallPilatesPromotionEvents.emit(Unit) }
    }

    /** Consumes the in-app purchases (Billing section). */
    suspend fun consumeCredits() {
        ConnectBillingAction(this)()
    }

    suspend fun showPROMODialog() {
        debugMenuInterface.promoDialogEvents.emit(Unit)
    }

    suspend fun goToInternalUnlockDialog() {
        debugMenuInterface.internalUnlockEvents.emit(Unit)
    }

    /** Shows guides A (Guides section). */
    suspend fun observePlanFlows() {
        debugMenuInterface.guidesAEvents.emit(Unit)
    }

    /** Shows guides B (Guides section). */
    suspend fun buildComparisonEntries() {
        debugMenuInterface.guidesBEvents.emit(Unit)
    }

    override fun onSelectNewEnvironment(environment: String) {
        debugPrefManager.selectedEnvironment = environment
        launch { restartAppMessage(this@DebugMenuViewModel) }
    }

    override fun onSaveCustomEnvironment(environmentData: EnvironmentData) {
        debugPrefManager.customEnvironment = Json.encodeToString(EnvironmentData.serializer(), environmentData)
        launch { restartAppMessage(this@DebugMenuViewModel) }
    }

    override fun onRegisterEmptyUserClicked() {
        launch { registerEmptyUserCoroutine() }
    }

    override fun onLogoutClicked() {
        launch { logoutLogCoroutine() }
    }

    override fun onDeleteUserClicked() {
        launch { userDeletedLogCoroutine() }
    }

    /** Sets the currency code the app uses (User section). */
    override fun purchase(currencyCode: String) {
        debugPrefManager.currencyCode = currencyCode
        launch { reloadAppLogCoroutine() }
    }

    /** Forces the paid state on or off (User section). */
    override fun running(forcePaid: Boolean) {
        debugPrefManager.isUserForcePaid = forcePaid
        launch { forcePaidLogCoroutine(forcePaid) }
    }

    override suspend fun getFcmToken(): String = environment.getFcmToken()

    override fun setPlayerTutorialShowed(showed: Boolean) {
        launch { environment.setPlayerTutorialShowed(showed) }
    }

    override fun setQuickWorkoutEnabled(enabled: Boolean) {
        debugPrefManager.isQuickWorkoutEnable = enabled
        launch { quickWorkoutLogCoroutine(enabled) }
    }

    override fun setNeedToShowIdentifiers(show: Boolean) {
        debugPrefManager.isNeedToShowIdentifiers = show
        launch { showIdentifiersLogCoroutine(show) }
    }

    // dbgsections
    /**
     * The User section's user status: the stored user's id, whether the user is paid (force
     * paid included), and the force-freemium flag; null while no user is stored. Nothing on the
     * device records a trial or a validation status, so those stay null.
     */
    val zenletoFlowLazy: Lazy<Flow<prefs.UserPayload?>> = lazy {
        val session = environment as app.function.UserSessionManager
        kotlinx.coroutines.flow.combine(
            session.getUserInteractor.getUserProfile(),
            session.getIsUserPaidInteractor.getUserFeatures(),
            debugPrefManager.observeValue("is_force_freemium", false),
        ) { user, paid, freemium -> user?.let { prefs.UserPayload(it.id, isPaid = paid, isFreemium = freemium) } }
    }

    /** NPS: how many times the prompt was triggered, as text. */
    override val displayedTimes: Flow<String?>
        get() = kotlinx.coroutines.flow.flow {
            (environment as app.function.UserSessionManager).getPeriodInteractor.getPeriod()
                .collect(app.debugmenu3.IntStateMapper(this))
        }

    override val npsTestPresentEvents: MutableSharedFlow<Unit> = debugMenuInterface.configFlow // nps4

    /** Rate us: the day the prompt was last shown, as text. */
    override val timesPresented: Flow<String?>
        get() = kotlinx.coroutines.flow.flow {
            (environment as app.function.UserSessionManager).setHasRateUsAnswerInteraction.prefsManager
                .rateUsShowedDate.getFlow().collect { emit(it?.toString()) }
        }

    override val userAnswerPositive: Flow<Boolean>
        get() = kotlinx.coroutines.flow.flow {
            (environment as app.function.UserSessionManager).setHasRateUsAnswerInteraction.prefsManager
                .hasRateUsAnswer.getFlow().collect { emit(it as Boolean) }
        }

    override val rateUsTestPresentEvents: MutableSharedFlow<Unit> = debugMenuInterface.rateUsEvents // checks

    // dbgsections2
    /** "Zenleto": the default-flow switch; the pref is written before the message is sent. */
    override fun useDefaultZenletoFlow(enabled: Boolean) {
        debugPrefManager.isDefaultZenletoFlow = enabled
        launch { emitDefaultFlow(this@DebugMenuViewModel, enabled) }
    }

    /** Blank text clears the id; non-numeric text makes toInt throw NumberFormatException. */
    /** Legal popup: stores the typed UTC date as the date the user accepted the policies (ObdeRelHandler). */
    suspend fun changeAcceptTimeString(dateString: String) = parseUtcDate(this, dateString)

    override fun setFallback(text: String) {
        debugPrefManager.exactFlowId = text.ifBlank { null }?.toInt()
    }

    /** The cached flow name (currentFlowNameLazy, index 2 of DebugMenuInitializer). */
    @Suppress("UNCHECKED_CAST")
    override fun observeZenletoFlowName(): Flow<String?> = currentFlowNameLazy.value as Flow<String?>

    // rcitem
    /** Edits the debug copy of the remote config (saveKeyValue runs its changes). */
    val remoteConfigController: app.debugmenu3.RemoteConfigController by lazy {
        app.debugmenu3.RemoteConfigController(this, debugPrefManager)
    }

    override fun updateRemoteConfigValue(key: String, value: String) {
        launch { saveKeyValue(this@DebugMenuViewModel, key, value) }
    }

    override fun openRemoteConfigEditor() {
        launch { sendPendingCoroutine() }
    }

    override suspend fun getRemoteConfig(): kotlinx.serialization.json.JsonObject = debugRemoteConfigController.getConfig()
    // counter
    /** Personal plan: "Generate new short plan" signals here before the reset. */
    internal val planSelectedEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Personal plan: completes the new days numbered up to count, then refreshes the menu. */
    override fun completeDays(count: Int) {
        launch(showLoading = true) {
            runAndEmit(this@DebugMenuViewModel) { updateFlag(this@DebugMenuViewModel, count) }
        }
    }
}

/*
 * Decides where the splash screen leads, from login state, a pending AppsFlyer deep link, a push
 * notification's screen data or a named app screen. resolveStartup is the hub: logged-in users go
 * to Main, while an unauthorized launch may wait for a deep link that signs the user in by a hash,
 * and otherwise goes to onboarding. resolveScreen and resolveOnboarding map push or URI data to a
 * target and fall back to resolveStartup when the data gives none. The three open methods hand
 * this view model to job objects, and the internal _events and _state flows reach collectors
 * through events and state.
 */
package com.bralerio.ui.splash

import analytics.AnalyticsManager
import app.collection.paging.SeriesFilter
import datastore.loadValue
import datastore.writeValue
import app.deeplink.collect
import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkKey
import app.deeplink.DeepLinkNotFound
import app.deeplink.ErrorResult
import app.deeplink.SuccessResult
import app.event.EventKey
import app.event.NotificationEventData
import app.event.PushKey
import analytics.events.DeeplinkDataReceivedEvent
import analytics.events.DeeplinkProcessingFailedEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import app.deeplink2.LaunchSource.DeeplinkTarget.ActivityTab
import app.deeplink2.LaunchSource.AppDeeplink
import app.deeplink2.LaunchSource.DeeplinkTarget
import app.deeplink2.MarketingReminderScreen
import app.deeplink2.ObmeTia
import app.deeplink2.Player
import app.deeplink2.QuizStart
import app.deeplink2.RateUs
import app.deeplink2.Reminders
import app.deeplink2.RetenoNotification
import app.deeplink2.SignInDeeplink
import app.deeplink2.ZenlaTo
import app.timing.AcceptLicenceInteractor
import onboarding5.OnBoardingModuleInterface
import app.analytics.plan.PlanScreenSource
import app.preferences.YogaNonClearedPreferences
import app.loader.PushNotificationData
import app.loader.PushNotificationData.ScreenData
import reteno.RetenoClient
import app.onboarding11.SessionOrigin
import app.splash.OnboardingRequired
import app.splash.SplashDeepLinkJob
import app.splash.SplashFallbackJob
import app.splash.SplashNotificationJob
import app.training.InstructorType
import app.user.usecase.UserFlowUseCase
import app.user2.GetUserByIdInteractor
import app.user2.UserAnalyticsInteractor
import app.user2.UserFeaturesInteractor
import app.user2.UserProfileProvider
import app.user2.WebUserAnalyticsFetcher
import viewmodel.CoroutineViewModel
import app.navigation.WorkoutStyle

class SplashViewModel(
    internal val isUserAuthorizedInteractor: UserFlowUseCase,
    private val getIsUserPaidInteractor: UserFeaturesInteractor,
    private val onBoardingModuleInterface: OnBoardingModuleInterface,
    private val analyticsManager: AnalyticsManager,
    private val retenoClient: RetenoClient,
    private val getUserInteractor: UserProfileProvider,
    internal val appsflyerUdlHandler: DeepLinkHandler,
    private val getUserByHashInteractor: GetUserByIdInteractor,
    private val getWebUserAnalyticsInteractor: WebUserAnalyticsFetcher,
    private val nonClearedPreferences: YogaNonClearedPreferences,
    private val trackUserSignInInteractor: UserAnalyticsInteractor,
    private val acceptLicenceInteractor: AcceptLicenceInteractor,
    dispatcher: CoroutineDispatcher,
) : CoroutineViewModel(dispatcher) {

    /**
     * With a replay of one, a collector that subscribes after an emission still receives the
     * latest destination.
     */
    internal val _events = MutableSharedFlow<SplashViewEvent>(1)
    /**
     * Starts as null, so state carries no launch type until one is set; callers only see it as a
     * SharedFlow.
     */
    internal val _state = MutableStateFlow<SplashViewState?>(null)
    val events = _events.asSharedFlow()
    val state = _state.asSharedFlow()

    /**
     * Authorized users always get a plain Main destination; only unauthorized users go through the
     * deep-link path.
     */
    suspend fun resolveStartup(): SplashDestination {
        val isLoggedIn = isUserAuthorizedInteractor.getCurrentUser()
        if (!isLoggedIn) {
            return resolveUnauthorizedUser()
        }

        return SplashDestination.Main()
    }

    /**
     * The flag is written as true before the wait, so any later unauthorized launch returns
     * OnboardingRequired at once, even if this wait timed out or the sign-in failed.
     */
    private suspend fun resolveUnauthorizedUser(): SplashDestination {
        val shouldAuthUser =
            nonClearedPreferences.userLoginByDeeplink.loadValue()
        if (shouldAuthUser == true) {
            return OnboardingRequired
        }
        nonClearedPreferences.userLoginByDeeplink.writeValue(true)

        // waits at most 5 seconds for the AppsFlyer deep link result
        val deepLinkData = withTimeoutOrNull(timeMillis = 5000L) {
            // On timeout deepLinkData is null, which logDeepLinkEvent ignores and handleDeepLink
            // turns into OnboardingRequired.
            appsflyerUdlHandler.collect(false)
        }
        // The handler's result is reset to null after the wait, whether or not a result arrived.
        appsflyerUdlHandler.resultState.value = null
        logDeepLinkEvent(deepLinkData)
        return handleDeepLink(deepLinkData)
    }

    enum class LaunchType {
        DEFAULT, NOTIFICATION, DEEPLINK
    }

    /**
     * Each open method builds a job around this view model and invokes it at once; the job's
     * return value is the method's result.
     */
    suspend fun openNotification(data: PushNotificationData) = SplashNotificationJob(this, data)()

    suspend fun openDeepLink() = SplashDeepLinkJob(this)()

    suspend fun openDefault() = SplashFallbackJob(this)()

    /** The shown destination leaves the replay, so a collector that starts again doesn't repeat it. */
    fun notifyNavigationCompleted() = _events.resetReplayCache()

    /**
     * A sign-in happens only for a SuccessResult whose DEEP_LINK_VALUE entry is "auth" and that
     * has a sub2 value; a success with any other value, an error, not-found or null returns
     * OnboardingRequired with no further calls.
     */
    suspend fun handleDeepLink(deepLinkData: DeepLinkData?): SplashDestination {
        val sub2Key = if (
            deepLinkData is SuccessResult &&
            deepLinkData.getValue(DeepLinkKey.DEEP_LINK_VALUE.apiKey) == "auth"
        ) {
            deepLinkData.getValue(DeepLinkKey.DEEP_LINK_SUB_2.apiKey)
        } else {
            null
        }

        if (sub2Key == null) {
            return OnboardingRequired
        }

        // The licence is accepted before the lookup, so it stays accepted even when the lookup
        // fails and onboarding is returned.
        acceptLicenceInteractor.acceptLicence()
        // getOrNull turns both a thrown exception and a null user into OnboardingRequired.
        val user = runCatching { getUserByHashInteractor.getUser(sub2Key) }
            .getOrNull()
            ?: return OnboardingRequired
        // The analytics fetch and sign-in tracking are not wrapped, so an exception from either
        // reaches the caller.
        val analytics = getWebUserAnalyticsInteractor.fetchAnalytics()
        trackUserSignInInteractor.trackUser(user, SessionOrigin.DEEP_LINK, analytics)
        return SplashDestination.Main(
            source = SignInDeeplink,
        )
    }

    /**
     * Sends one analytics record per result kind; a null result, as after a timeout, logs nothing.
     */
    internal fun logDeepLinkEvent(deepLinkData: DeepLinkData?) {
        when (deepLinkData) {
            is DeepLinkNotFound -> {
                analyticsManager.sendEvent("deeplink_data_not_found")
            }

            is ErrorResult -> {
                val errorType = deepLinkData.error.name
                analyticsManager.logEvent(DeeplinkProcessingFailedEvent(errorType))
            }

            is SuccessResult -> {
                var properties = deepLinkData.rawData

                // A success with null raw data or an empty map is not logged at all.
                if (properties == null || properties.keys.isEmpty()) {
                    return
                }

                // auth deep links keep their sub1/sub2 values out of analytics
                if (properties["deep_link_value"] == "auth") {
                    // filterKeys builds a new map, so rawData itself keeps the sub1 and sub2 keys.
                    properties = properties.filterKeys { key ->
                        key != "deep_link_sub1" && key != "deep_link_sub2"
                    }
                }

                // The same map, filtered or not, is used both for the user properties and for the
                // event.
                analyticsManager.setUserProperties(properties)
                analyticsManager.logEvent(DeeplinkDataReceivedEvent(properties))
            }

            null -> return
        }
    }

    /**
     * An unknown screen or version falls back to resolveStartup. Unauthorized users get the screen
     * as onboarding; authorized users go to Main, with the screen as the flow only when the first
     * features value is false.
     */
    suspend fun resolveOnboarding(data: ScreenData): SplashDestination {
        val screen = onBoardingModuleInterface.getSingleZenletoScreen(
            data.screen,
            data.version
        ) ?: return resolveStartup()

        val isUserAuthorized = isUserAuthorizedInteractor.getCurrentUser()
        if (!isUserAuthorized) {
            return SplashDestination.Onboarding(screen)
        }
        val isPaid = getIsUserPaidInteractor.getUserFeatures().first()

        return SplashDestination.Main(
            flow = if (isPaid) null else screen,
            source = RetenoNotification
        )
    }

    /**
     * Unauthorized users, and any screen that maps to no target, fall back to resolveStartup,
     * which for unauthorized users leads to the deep-link path.
     */
    suspend fun resolveScreen(
        screen: String,
        key: String?,
        instructorKey: String?,
        planKey: String?,
        isPushUri: Boolean,
    ): SplashDestination {
        val isUserAuthorized = isUserAuthorizedInteractor.getCurrentUser()
        if (isUserAuthorized.not()) {
            return resolveStartup()
        }

        // Id targets need key to parse as an Int: "series_preview" with key "42" gives
        // SeriesPreview(42), while key "abc" or null gives null and so resolveStartup.
        val deepLinkDestination = when (screen) {
            "activity_tab" -> ActivityTab

            "courses_preview" -> key?.toIntOrNull()?.let(DeeplinkTarget::CoursePreview)

            "series_player_loading" -> key?.toIntOrNull()?.let(DeeplinkTarget::SeriesWorkout)

            "player_loading" -> Player

            "series_preview" -> key?.toIntOrNull()?.let(DeeplinkTarget::SeriesPreview)

            "plan_selection" -> {
                // key.orEmpty() matches a null key as an empty string; with no match, a push URI
                // gets PUSH and anything else CHANGE_PLAN.
                val relatedSource =
                    PlanScreenSource.entries.firstOrNull { it.key == key.orEmpty() } ?: when {
                        isPushUri -> PlanScreenSource.PUSH
                        else -> PlanScreenSource.CHANGE_PLAN
                    }
                DeeplinkTarget.ChoosePlan(
                    source = relatedSource,
                )
            }

            "plan" -> {
                // Here planKey picks the source and key picks the workout style.
                val source = PlanScreenSource.entries.find { it.key == planKey.orEmpty() }
                    ?: when {
                        isPushUri -> PlanScreenSource.PUSH
                        else -> PlanScreenSource.CHANGE_PLAN
                    }
                val style = WorkoutStyle.entries.find { it.key == key.orEmpty() }
                // An unmatched instructorKey leaves instructor null and the dialog is still built,
                // but an unmatched style makes the whole target null.
                val instructor = InstructorType.entries.find { it.key == instructorKey.orEmpty() }
                style?.let { workoutStyle ->
                    DeeplinkTarget.ChoosePlanDialog(
                        plan = workoutStyle,
                        instructor = instructor,
                        source = source,
                    )
                }
            }

            "reminder_settings" -> Reminders

            "collection_inprogress" -> DeeplinkTarget.Collection(tab = SeriesFilter.IN_PROGRESS)

            "collection_all" -> DeeplinkTarget.Collection(tab = SeriesFilter.ALL_SERIES)

            "plan_settings" -> ObmeTia

            "workout_builder" -> ZenlaTo

            "banner_reminder_setup" -> MarketingReminderScreen

            "rate_us" -> RateUs

            "quiz_start" -> QuizStart

            else -> null
        }

        // Every non-null target is wrapped as an AppDeeplink source on Main.
        return if (deepLinkDestination != null) {
            SplashDestination.Main(
                source = AppDeeplink(deepLinkDestination),
            )
        } else {
            resolveStartup()
        }
    }

    /**
     * Logs the open with the push's analytics params, then reports the click to Reteno, keyed by
     * the user id from the first emitted profile or by PushKey when that profile is null.
     */
    suspend fun trackNotificationOpen(pushData: PushNotificationData) {
        analyticsManager.sendEvent(
            event = "push_open",
            params = pushData.analyticsParams,
        )

        // first() suspends until the profile flow emits once.
        val user = getUserInteractor.getUserProfile().first()
        val eventData = NotificationEventData(pushData.pushText, pushData.pushCategory, pushData.analyticsParams)
        val userId = user?.id
        retenoClient.trackNotificationClick(
            pushData = eventData,
            interactionId = pushData.interactionId,
            keyValueType = if (userId != null) {
                EventKey.Custom(userId.toString())
            } else {
                PushKey
            },
        )
    }

    companion object
}

/** What [SplashViewModel] emits: the destination SplashActivity navigates to. */
typealias SplashViewEvent = SplashDestination

/** How the splash was launched; SplashNavigator logs its name with the launch. */
typealias SplashViewState = SplashViewModel.LaunchType

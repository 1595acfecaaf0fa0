package app.deeplink2

import app.ixtabex.ScreenInteractors
import app.legal.UserLegal
import app.legal3.ComposableItem
import app.navigation.compose.Destination
import app.timing.ShouldShowLegalPopupInteractor
import app.user2.UserProfileProvider
import kotlinx.coroutines.flow.first
import app.navigation2.NavTab
import app.navigation5.onNavigateToTabClick
import marketing.promotion.SetReminderScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.datastore2.loadValue // bridelix
import app.datastore2.readOrDefault // bridelix

/**
 * The launch sequence of the main screen: the screens it resolves wait in a queue as destinations
 * until the main screen has started ([drainEventQueue]), then go out on [eventFlow] in the order
 * they were queued.
 */
class StartupScreenResolver internal constructor( // quizlink: internal, for the quiz loader
    private val screenInteractors: ScreenInteractors,
    private val shouldShowLegalPopupInteractor: ShouldShowLegalPopupInteractor,
    private val userProfileProvider: UserProfileProvider,
    private val questionnaireLoader: app.data.retry.QuestionnaireLoader, // quizlink
    private val reminderNotifier: app.reminder.ReminderNotifier, // consent
    private val obdeRelPreferences: obderel.ObdeRelPreferences, // bridelix
    private val setBrideLixReminderInteractor: app.user2.LastSeenInteractor, // bridelix
    private val notificationManager: app.activity.ConsentStore, // bridelix
    private val userInitialSetup: onboarding.UserInitialSetup, // welcome
    private val delayedAnalyticsRunner: web.DelayedAnalyticsRunner, // welcome
    private val conditionalAnalyticsRunner: web.ConditionalAnalyticsRunner, // welcome2
    private val webUserAnalyticsFetcher: app.user2.WebUserAnalyticsFetcher, // welcome2
    private val planInfoLoader: app.plan2.PlanInfoLoader, // debugmenu: the plan settings link's active-plan flag
    private val getSeriesInteractor: app.series.SeriesDependencies, // series2: the series_player_loading link's next workout
) {

    private val events = MutableSharedFlow<Destination>()
    val eventFlow: SharedFlow<Destination> = events.asSharedFlow()

    private val eventQueue = mutableListOf<Destination>()

    /** Puts [destination] at the end of the queue. */
    fun enqueue(destination: Destination) {
        synchronized(eventQueue) { eventQueue.add(destination) }
    }

    /**
     * Queues the screen an app deep link's [target] opens over the main screen: the History tab
     * (activity_tab), the workout builder tab (workout_builder), the reminder set-up
     * (banner_reminder_setup), the start screen of the loaded quiz (quiz_start), the plan settings page (plan_settings), the choose-plan
     * screen (plan_selection) and a plan's confirmation over it (plan), a series' preview (series_preview) and its next workout over
     * it (series_player_loading), the series collection's tab (collection_*). A target whose screen is not in the graph queues nothing and the
     * main screen stays on its first tab.
     */
    suspend fun resolveNextScreen(target: LaunchSource.DeeplinkTarget) {
        val destination: Destination? = when (target) {
            LaunchSource.DeeplinkTarget.ActivityTab -> Destination { it.onNavigateToTabClick(NavTab.History) }
            ZenlaTo -> Destination { it.onNavigateToTabClick(NavTab.ZenlaTo) }
            MarketingReminderScreen -> Destination { SetReminderScreen.navigate(it) }
            Reminders -> Destination { app.reminders.RemindersDestination.navigate(it, reminder.state.ReminderScreenState.DEFAULT) } // remind
            is LaunchSource.DeeplinkTarget.CoursePreview -> Destination { app.welbevio.CoursePreviewScreen.navigate(it, app.welbevio.CoursePreviewArgs(target.courseId)) } // engage
            QuizStart -> questionnaireLoader.loadQuestionnaire(false).let { quiz -> Destination { app.quizstart.SummaryRoute.navigate(it, app.quizstart.QuizStartArgs(quiz.quizStartDescription, quiz.quizTitle, quiz.quizType)) } } // quizlink
            // nps4: the rate-us sheet, shown as a CRM trigger while the remote flag rate_us is on (NpsScreen refuses OFF).
            RateUs -> screenInteractors.getFeatureFlagsInteractor.getFeatureFlags().rateUs
                .takeIf { it != app.featureflags3.FeatureFlags.RateUsVariant.OFF }
                ?.let { variant -> Destination { app.nps2.NpsDialogDestination.navigateToRateUs(it, app.marketing.ShowType.CRM, variant) } }
            // series4: the series collection on the link's tab
            is LaunchSource.DeeplinkTarget.Collection -> Destination { app.collection.SeriesCollectionScreen.navigate(it, "ARG_SERIES_TYPE" to target.tab.key) }
            // debugmenu: the plan settings page opened from a link (personal_plan_settings_crm)
            ObmeTia -> BooleanNavigationAction(planInfoLoader.loadPlanInfo().isActivePlan)
            // planlinks: the choose-plan links (plan_selection, plan), as NavigationAction's kinds 0 and 1 build them
            is LaunchSource.DeeplinkTarget.ChoosePlan -> choosePlan(target.source, null)
            is LaunchSource.DeeplinkTarget.ChoosePlanDialog -> choosePlan(target.source, target)
            // series2: series_preview opens the series' preview, series_player_loading the preview and over it the series'
            // next workout in the player (none when not joined), both from PUSH, as app.feature.NavigationHandler's series branch does
            is LaunchSource.DeeplinkTarget.SeriesPreview -> seriesDestination(target.seriesId, null)
            is LaunchSource.DeeplinkTarget.SeriesWorkout -> seriesDestination(target.seriesId, getSeriesInteractor(target.seriesId).nextWorkoutId)
            else -> null
        }
        if (destination != null) enqueue(destination)
    }

    // planlinks
    /**
     * The choose-plan screen (plan_settings_choose_plan) on the user's current plan; for a [dialog] target the
     * confirmation of its plan (plan_settings_confirm_selected_plan_dialog) above it, so back from it lands there.
     * (app.deeplink2.NavigationAction, which the first commit has for this, stays left out: its third kind needs
     * the plan-created screen's view model, app.ui.PersonalisedPlanViewModel, whose app.plancreated.* stands nowhere.)
     */
    private suspend fun choosePlan(source: app.analytics.plan.PlanScreenSource, dialog: LaunchSource.DeeplinkTarget.ChoosePlanDialog?): Destination {
        val settings = planInfoLoader.loadPlanInfo()
        val gender = userProfileProvider.getUserProfile().first()?.gender
        val current = app.training.InstructorType.resolveYogaType(settings.planType, settings.instructor, gender)
        return Destination { navController ->
            app.settings.plan.ChoosePlanDestination.navigate(navController, app.settings.plan.ChoosePlanArgs(current, source))
            if (dialog != null) app.settings.plan.ObmeTiaConfirmDialog.route.navigate(navController, app.settings.plan.Args(
                app.training.InstructorType.resolveYogaType(dialog.plan, dialog.instructor, gender), source))
        }
    }
    // planlinks end
    // series2
    private fun seriesDestination(seriesId: Int, workoutId: Long?) = Destination { navController ->
        val startPoint = app.navigation.StartPoint.PUSH
        app.nps.compose.SeriesPreviewScreen.navigate(navController, app.nps.compose.SeriesPreviewScreen.ARG_SERIES_ID to seriesId,
            app.nps.compose.SeriesPreviewScreen.ARG_AUTO_JOIN to false, app.nps.compose.SeriesPreviewScreen.ARG_START_POINT to startPoint.key)
        if (workoutId != null) {
            app.ui5.OblaNiaDestination.navigate(navController, app.navigation.WorkoutPoint.SeriesPoint(workoutId = workoutId, seriesId = seriesId, startPoint = startPoint))
        }
    }
    // series2 end

    /**
     * Queues the legal popup (legal_popup) when the remote config's legal policies were updated
     * after the user last accepted them and the update targets this user (see
     * ShouldShowLegalPopupInteractor); a user not stored yet meets no popup.
     */
    suspend fun resolveLegalPopupScreen() {
        val user = userProfileProvider.getUserProfile().first() ?: return
        val userLegal = UserLegal(
            isUserPaid = user.paymentPlatform != null,
            userPaymentPlatform = user.paymentPlatform,
            createdOnPlatform = user.platform,
        )
        if (shouldShowLegalPopupInteractor.shouldShowLegalPopup(userLegal)) {
            enqueue(Destination { ComposableItem.INSTANCE.navigate(it) })
        }
    }

    // consent
    /**
     * Queues the sign-up e-mail step (sign_up_email) by the remote flag sign_up_email: SHOW can't
     * be skipped, SHOW_SKIP can; HIDE (the default, or a user who has an e-mail) queues nothing.
     */
    suspend fun resolveSignUpEmailScreen() {
        val canSkip = when (app.ixtabex.screenData(screenInteractors, skipHide = false)) {
            app.featureflags3.FeatureFlags.SignUpEmailVariant.SHOW -> false
            app.featureflags3.FeatureFlags.SignUpEmailVariant.SHOW_SKIP -> true
            app.featureflags3.FeatureFlags.SignUpEmailVariant.HIDE -> return
        }
        enqueue(Destination { app.consent.SignUpEmailScreen.navigate(it, "arg_can_skip" to canSkip) })
    }

    /**
     * Queues the promo paywall (promo_1) after a sign-up (ReminderTrigger.AFTER_SIGN_UP): for an
     * unpaid user whose account is under 60 days old and who met no promo today, after 2 s; its
     * back returns to the home route.
     */
    suspend fun resolvePromoScreen(launchSource: LaunchSource?) {
        if (launchSource != SignUp) return
        val source = reminderNotifier.checkReminder(app.reminder.ReminderNotifier.ReminderTrigger.AFTER_SIGN_UP) ?: return
        enqueue(Destination {
            promo.Promo1Screen.navigateWithArgs(it, promo.Promo1ScreenArgs(source, app.paywall.model.StartDestinationPaywall.Main(app.navigation5.HomeRoute.route())))
        })
    }
    // consent end

    // bridelix
    /**
     * Sends the first workout's reminder that waited on the app's notifications (the notification settings' close
     * keeps its date and marks it to send): once notifications are on, the date goes to the server
     * (POST user/reminder) and the mark is cleared; the date stays kept.
     */
    suspend fun updateBrideLixReminderDate() {
        val flag = obdeRelPreferences.shouldSendBrideLixReminder.readOrDefault()
        val timestamp = obdeRelPreferences.brideLixReminderDate.loadValue() ?: return
        if (!flag || !app.activity.ConsentChecker.isGranted(notificationManager.source)) return
        setBrideLixReminderInteractor.saveLastSeen(timestamp)
        preferences.TimestampStore(obdeRelPreferences).saveTimestamp(timestamp, false)
    }
    // bridelix end
    // welcome
    /**
     * Runs the stored user's initial setup (onboarding.UserInitialSetup: a web buyer's funnel branch
     * "summer" turns the summer-body flow on), then queues the summer-body welcome
     * (summer_body_welcome) while that flow is on for a "summer" web buyer (web.DelayedAnalyticsRunner).
     * A user not stored yet meets neither.
     */
    suspend fun resolveOnboardingScreen() {
        userProfileProvider.getUserProfile().first() ?: return
        userInitialSetup.runInitialSetup()
        if (delayedAnalyticsRunner.runIfEnabledDelayed()) {
            enqueue(Destination { app.ui2.SummerBodyWelcomeScreen.navigate(it) })
        }
        // mellera: the intro flow the setup turned on (shouldShowObdeRel) leads a web buyer of the funnel's "wallpilates"
        // branch to the plan description of the user's plan (welcome_intro_plan_screen), with its arguments as the
        // plan-created screen's app.deeplink2.NavigationAction (kind 2) makes them; its close or Continue ends the flow
        // (the flag cleared), and for a wall-pilates plan with first_workout_promotion on goes on to the first-workout
        // promotion (PlanDescriptionViewModel). That plan-created screen (app.ui.PersonalisedPlanViewModel) stays left out.
        if (obdeRelPreferences.shouldShowObdeRel.readOrDefault() && webUserAnalyticsFetcher.fetchAnalytics()?.branch == "wallpilates") {
            val planType = planInfoLoader.loadPlanInfo().planType
            val showGeneralMaleFlow = web.WebAccessChecker(screenInteractors.getFeatureFlagsInteractor, webUserAnalyticsFetcher).hasWebAccess()
            val gender = userProfileProvider.getUserProfile().first()?.gender
            enqueue(Destination {
                app.compose.screen.MelleRaPlanScreen.navigate(it, app.compose.screen.MelleRaPlanArguments(planType, showGeneralMaleFlow, gender))
            })
        }
    }
    // welcome end
    // welcome2
    /**
     * Queues the series welcome (series_branch_welcome_screen) of the program whose key is the web
     * buyer's funnel branch, while that program's flow is on (menopauseFlow, which the initial setup
     * turns on; web.ConditionalAnalyticsRunner).
     */
    suspend fun resolveSeriesIntroScreen() {
        if (!conditionalAnalyticsRunner.runIfEnabled()) return
        val branch = webUserAnalyticsFetcher.fetchAnalytics()?.branch
        val kind = app.program.ProgramKind.entries.firstOrNull { it.key == branch } ?: return
        enqueue(Destination { app.program.ui.SeriesBranchWelcomeScreen.seriesBranchWelcome.navigate(it, kind) })
    }
    // welcome2 end

    /** Emits every queued destination, oldest first, and empties the queue. */
    suspend fun drainEventQueue() {
        val items = synchronized(eventQueue) {
            val queued = eventQueue.toList()
            eventQueue.clear()
            queued
        }
        for (item in items) {
            events.emit(item)
        }
    }
}

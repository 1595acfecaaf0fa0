package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.flowWithLifecycle // nps4
import kotlinx.coroutines.flow.map // bridelix
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.compose.composable
import androidx.compose.foundation.layout.padding // plan3
import androidx.compose.ui.Modifier // plan3
import androidx.compose.ui.unit.dp // plan3
import androidx.compose.material.navigation.bottomSheet
import app.main.launch.LaunchRoute
import app.plan.hidden.QuizQuitDestination
import app.quiz.ui.quizBottomSheetContent
import app.quiz.ui.quizBottomSheetDestination
import app.navigation5.LaunchScreenViewModel
import app.ui2.welcomeDestinations
import app.ui5.OblaNiaDestination
import app.nav.routes.settingsDestinations // settings
import homecontract.StartEvent

/**
 * The main navigation graph on [navigator]: the main screen (START, HomeRoute), over which the
 * launch sequence opens what it resolves. The destinations the view model sends run on [navigator] while
 * [lifecycleOwner] is started, and each start lets the sequence's queued screens out.
 */
class ScreenHostContent(
    val viewModel: LaunchScreenViewModel,
    val lifecycleOwner: LifecycleOwner,
    val navigator: NavHostController,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // The main screen (START): the bottom navigation and its tabs.
        builder.composable(LaunchRoute.START.route(), LaunchRoute.START.arguments, LaunchRoute.START.deepLinks) { entry ->
            with(LaunchRoute.START) { entry.Content() }
        }
        builder.welcomeDestinations()
        // player
        // The workout player (VideoScreen) for the WorkoutPoint in its argument.
        builder.composable(OblaNiaDestination.route(), OblaNiaDestination.arguments, OblaNiaDestination.deepLinks) { entry ->
            with(OblaNiaDestination) { entry.Content() }
        }
        // player end
        // wbpreview: the builder's generated workout preview
        builder.composable(app.exercise.ui.WorkoutPreviewDestination.route(), app.exercise.ui.WorkoutPreviewDestination.arguments,
            app.exercise.ui.WorkoutPreviewDestination.deepLinks) { entry ->
            with(app.exercise.ui.WorkoutPreviewDestination) { entry.Content() }
        }
        // the builder's focus-zones sheet
        builder.composable(app.booking.ui.FocusZonesScreen.route(), app.booking.ui.FocusZonesScreen.arguments,
            app.booking.ui.FocusZonesScreen.deepLinks) { entry ->
            with(app.booking.ui.FocusZonesScreen) { entry.Content() }
        }
        // end wbpreview
        // wbsheets: the builder's other option sheets (practice type, difficulty, instructor, savasana)
        builder.composable(app.booking.ui.YogaTypeMenuItem.route(), app.booking.ui.YogaTypeMenuItem.arguments,
            app.booking.ui.YogaTypeMenuItem.deepLinks) { entry ->
            with(app.booking.ui.YogaTypeMenuItem) { entry.Content() }
        }
        builder.composable(app.booking.ui.DifficultyMenuItem.route(), app.booking.ui.DifficultyMenuItem.arguments,
            app.booking.ui.DifficultyMenuItem.deepLinks) { entry ->
            with(app.booking.ui.DifficultyMenuItem) { entry.Content() }
        }
        builder.composable(app.booking.ui.InstructorScreen.route(), app.booking.ui.InstructorScreen.arguments,
            app.booking.ui.InstructorScreen.deepLinks) { entry ->
            with(app.booking.ui.InstructorScreen) { entry.Content() }
        }
        builder.composable(app.booking.ui.SavasanaScreen.route(), app.booking.ui.SavasanaScreen.arguments,
            app.booking.ui.SavasanaScreen.deepLinks) { entry ->
            with(app.booking.ui.SavasanaScreen) { entry.Content() }
        }
        // wbsheets end
        builder.settingsDestinations() // settings
        // homeplan
        // The home tab's "start the day again?" sheet, over a workout of the plan already done.
        builder.bottomSheet(
            plan.DialogPlanHomeScreen.HOME_DESTINATION.route(),
            plan.DialogPlanHomeScreen.HOME_DESTINATION.arguments,
            plan.DialogPlanHomeScreen.HOME_DESTINATION.deepLinks,
        ) { entry ->
            with(plan.DialogPlanHomeScreen.HOME_DESTINATION) { entry.Content() }
        }
        // homeplan end
        // history
        // The quiz's interrupt sheet (its quiz screen, app.quiz.QuizScreenDestination, is still left out).
        builder.bottomSheet(QuizQuitDestination.instance.route(), QuizQuitDestination.instance.arguments, QuizQuitDestination.instance.deepLinks,
            content = quizBottomSheetDestination(quizBottomSheetContent(isEmbedded = false, isLarge = false), QuizQuitDestination.instance))
        // history end
        // series2: the series preview (series_preview), from the home tab's series cards
        builder.composable(app.nps.compose.SeriesPreviewScreen.route(), app.nps.compose.SeriesPreviewScreen.arguments,
            app.nps.compose.SeriesPreviewScreen.deepLinks) { entry ->
            with(app.nps.compose.SeriesPreviewScreen) { entry.Content() }
        }
        // series2 end
        // series4: the series collection (series_collection; tabs all / in progress), from the home tab's
        // series "See all" and the links collection_all / collection_inprogress
        builder.composable(app.collection.SeriesCollectionScreen.route(), app.collection.SeriesCollectionScreen.arguments,
            app.collection.SeriesCollectionScreen.deepLinks) { entry ->
            with(app.collection.SeriesCollectionScreen) { entry.Content() }
        }
        // the series-done screen (series_complete: the series' dates, minutes, exercises, calories, and its rating),
        // after the series' last workout
        builder.composable(app.selnoto.SelnoToDestination.route(), app.selnoto.SelnoToDestination.arguments,
            app.selnoto.SelnoToDestination.deepLinks) { entry ->
            with(app.selnoto.SelnoToDestination) { entry.Content() }
        }
        // series4 end
        // engage
        // The course preview (course_preview_screen): its lessons from GET courses/details.
        builder.composable(app.welbevio.CoursePreviewScreen.route(), app.welbevio.CoursePreviewScreen.arguments,
            app.welbevio.CoursePreviewScreen.deepLinks) { entry ->
            with(app.welbevio.CoursePreviewScreen) { entry.Content() }
        }
        // engage end
        // course2
        // The course player (course_video_player_screen), from a lesson of the course preview.
        builder.composable(app.course.player.CourseVideoPlayerScreen.route(), app.course.player.CourseVideoPlayerScreen.arguments,
            app.course.player.CourseVideoPlayerScreen.deepLinks) { entry ->
            with(app.course.player.CourseVideoPlayerScreen) { entry.Content() }
        }
        // The course finish (lorlemex_screen), after the last lesson of a fully completed course.
        builder.composable(app.lorlemex.CourseFinishScreenRoute.route.route(), app.lorlemex.CourseFinishScreenRoute.route.arguments,
            app.lorlemex.CourseFinishScreenRoute.route.deepLinks) { entry ->
            with(app.lorlemex.CourseFinishScreenRoute.route) { entry.Content() }
        }
        // course2 end
        // paywall4
        // The in-app unlock paywall (its argument: where to go back to) and the promo offer over it.
        builder.composable(promo.InAppUnlockRoute.route(), promo.InAppUnlockRoute.arguments, promo.InAppUnlockRoute.deepLinks) { entry ->
            with(promo.InAppUnlockRoute) { entry.Content() }
        }
        builder.composable(promo.Promo1Screen.route(), promo.Promo1Screen.arguments, promo.Promo1Screen.deepLinks) { entry ->
            with(promo.Promo1Screen) { entry.Content() }
        }
        // paywall4 end
        // quizplan
        // Take a quiz: its start screen, the quiz, and the final screens (after today's workout / with it still to do).
        builder.composable(app.quizstart.SummaryRoute.route(), app.quizstart.SummaryRoute.arguments, app.quizstart.SummaryRoute.deepLinks) { entry ->
            with(app.quizstart.SummaryRoute) { entry.Content() }
        }
        builder.composable(app.quiz.QuizScreenDestination.instance.route(), app.quiz.QuizScreenDestination.instance.arguments,
            app.quiz.QuizScreenDestination.instance.deepLinks) { entry ->
            with(app.quiz.QuizScreenDestination.instance) { entry.Content() }
        }
        builder.composable(quiz.finalscreen.NordeRoRoute.route(), quiz.finalscreen.NordeRoRoute.arguments, quiz.finalscreen.NordeRoRoute.deepLinks) { entry ->
            with(quiz.finalscreen.NordeRoRoute) { entry.Content() }
        }
        builder.composable(app.feature.NordeRoWorkoutScreen.instance.route(), app.feature.NordeRoWorkoutScreen.instance.arguments,
            app.feature.NordeRoWorkoutScreen.instance.deepLinks) { entry ->
            with(app.feature.NordeRoWorkoutScreen.instance) { entry.Content() }
        }
        // quizplan end
        // cover5
        // Big-screen setup (job 26): the TV code scanner for a workout (opened by the big-screen promotion, syrofen).
        builder.composable(app.scanner.ui.BigScreenSetupScreen.route(), app.scanner.ui.BigScreenSetupScreen.arguments,
            app.scanner.ui.BigScreenSetupScreen.deepLinks) { entry ->
            with(app.scanner.ui.BigScreenSetupScreen) { entry.Content() }
        }
        // cover5 end
        // bigscreen
        // The big-screen promotion (job 26), opened by the player's big-screen button; its Set up opens the scanner above.
        builder.composable(syrofen.SyroFenScreen.route(), syrofen.SyroFenScreen.arguments, syrofen.SyroFenScreen.deepLinks) { entry ->
            with(syrofen.SyroFenScreen) { entry.Content() }
        }
        // bigscreen end
        // plan2
        // The plan settings page (personal_plan_settings_{main,settings,crm}) and its editors.
        for (page in listOf<app.plan.ui.SettingsPage>(app.plan.ui.FromMain.fromMain, app.plan.ui.FromSettings.fromSettings, app.plan.ui.FromCrm.fromCrm)) {
            builder.composable(page.route(), page.arguments, page.deepLinks) { entry -> with(page) { entry.Content() } }
        }
        for (editor in listOf<app.navigation.compose.NavRoute>(
            app.settings.plan.ChoosePlanDestination,
            app.settings.plan.PlanDurationNavType,
            app.settings.plan.PracticeDurationArgument.PLAN_PRACTICE_DURATION,
            app.settings.plan.ProblemZonesArgument.PROBLEM_ZONES,
            app.settings.plan.SavasanaSettingsDestination,
            app.settings.plan.YogaLevelArgument.PLAN_YOGA_LEVEL,
            plan.settings.YogaLevelScreen, // welcome: yoga_level_screen, as the first commit's graph (app/ui/StateChanger.kt) registers it
            app.practice.settings.PracticeDurationScreen, // practice_duration_screen, as app/ui/StateChanger.kt registers it
        )) {
            builder.composable(editor.route(), editor.arguments, editor.deepLinks) { entry ->
                with(editor as app.ui.connectivity.ComposableRouteContent) { entry.Content() }
            }
        }
        // plan2 end
        // plan3
        // Choose plan (job 20): the plan cards (сhoose_plan_screen) and their confirmation dialog.
        builder.composable(app.compose.lambda.ChoosePlanScreen.route(), app.compose.lambda.ChoosePlanScreen.arguments,
            app.compose.lambda.ChoosePlanScreen.deepLinks) { entry ->
            with(app.compose.lambda.ChoosePlanScreen) { entry.Content() }
        }
        // As the first commit's graph (app/ui/StateChanger.kt) does without its dialog flag: a bottom sheet.
        builder.bottomSheet(app.compose.lambda.ChoosePlanConfirmDialog.route(), app.compose.lambda.ChoosePlanConfirmDialog.arguments,
            app.compose.lambda.ChoosePlanConfirmDialog.deepLinks) { entry ->
            androidx.compose.foundation.layout.Box(Modifier.padding(24.dp)) {
                with(app.compose.lambda.ChoosePlanConfirmDialog) { entry.Content() }
            }
        }
        // planlinks: the plan link's confirmation (StartupScreenResolver), a bottom sheet as ChoosePlanConfirmDialog above
        builder.bottomSheet(app.settings.plan.ObmeTiaConfirmDialog.route.route(), app.settings.plan.ObmeTiaConfirmDialog.route.arguments,
            app.settings.plan.ObmeTiaConfirmDialog.route.deepLinks) { entry ->
            androidx.compose.foundation.layout.Box(Modifier.padding(24.dp)) {
                with(app.settings.plan.ObmeTiaConfirmDialog.route) { entry.Content() }
            }
        }
        // plan3 end
        // plan4
        // Finish plan (job 22): the finished plan's totals and its new plan (next or same level).
        builder.composable(app.plan3.PlanDurationSettings.route(), app.plan3.PlanDurationSettings.arguments,
            app.plan3.PlanDurationSettings.deepLinks) { entry ->
            with(app.plan3.PlanDurationSettings) { entry.Content() }
        }
        // plan4 end
        // launch2
        // The launch sequence's legal popup (StartupScreenResolver.resolveLegalPopupScreen).
        builder.composable(app.legal3.ComposableItem.INSTANCE.route(), app.legal3.ComposableItem.INSTANCE.arguments,
            app.legal3.ComposableItem.INSTANCE.deepLinks) { entry ->
            with(app.legal3.ComposableItem.INSTANCE) { entry.Content() }
        }
        // launch2 end
        // consent
        // The sign-up e-mail steps (StartupScreenResolver.resolveSignUpEmailScreen): sign_up_email,
        // set_email, email_consent.
        builder.composable(app.consent.SignUpEmailScreen.route(), app.consent.SignUpEmailScreen.arguments,
            app.consent.SignUpEmailScreen.deepLinks) { entry ->
            with(app.consent.SignUpEmailScreen) { entry.Content() }
        }
        builder.composable(app.consent.SetEmailScreen.route(), app.consent.SetEmailScreen.arguments,
            app.consent.SetEmailScreen.deepLinks) { entry ->
            with(app.consent.SetEmailScreen) { entry.Content() }
        }
        builder.composable(app.consent.EmailConsentDestination.route(), app.consent.EmailConsentDestination.arguments,
            app.consent.EmailConsentDestination.deepLinks) { entry ->
            with(app.consent.EmailConsentDestination) { entry.Content() }
        }
        // consent end
        // quit2
        builder.composable(app.onboarding4.WorkoutQuitQuizScreen.route(), app.onboarding4.WorkoutQuitQuizScreen.arguments,
            app.onboarding4.WorkoutQuitQuizScreen.deepLinks) { entry ->
            with(app.onboarding4.WorkoutQuitQuizScreen) { entry.Content() }
        }
        builder.composable(app.stats.WorkoutCompleteScreen.route(), app.stats.WorkoutCompleteScreen.arguments,
            app.stats.WorkoutCompleteScreen.deepLinks) { entry ->
            with(app.stats.WorkoutCompleteScreen) { entry.Content() }
        }
        // quit2 end
        // keepgoing
        // The keep-going screen (complete_form), which the complete flow's variant D opens after a workout.
        builder.composable(app.rentetix.CompleteFormDestination.route(), app.rentetix.CompleteFormDestination.arguments,
            app.rentetix.CompleteFormDestination.deepLinks) { entry ->
            with(app.rentetix.CompleteFormDestination) { entry.Content() }
        }
        // keepgoing end
        // benefits
        // The benefits screen (HighlightBenefits_screen: how the workout felt), which the complete flow's variant B opens.
        app.ui.handler.HighlightBenefitsScreen.instance.let { route ->
            builder.composable(route.route(), route.arguments, route.deepLinks) { entry -> with(route) { entry.Content() } }
        }
        // benefits end
        // share
        // The workout's share screen (job 29).
        builder.composable(share.WORKOUT_SHARE.route(), share.WORKOUT_SHARE.arguments, share.WORKOUT_SHARE.deepLinks) { entry ->
            with(share.WORKOUT_SHARE) { entry.Content() }
        }
        // share end
        // complete2
        // The workout complete screen (workout_complete): its rating of the workout, and the rate-us check on opening.
        app.feedback.WorkoutCompleteDestination.WORKOUT_COMPLETE.let { route ->
            builder.composable(route.route(), route.arguments, route.deepLinks) { entry -> with(route) { entry.Content() } }
        }
        // complete2 end
        // complete3
        // The first workout's complete screen (first_workout_complete), which WorkoutCompletion opens for a first workout.
        app.workout.feedback.BrideLixComplete.let { route ->
            builder.composable(route.route(), route.arguments, route.deepLinks) { entry -> with(route) { entry.Content() } }
        }
        // complete3 end
        // nps4
        // The NPS / rate-us / feedback sheet (nps_dialog): NpsDialogDestination.navigateToDialog / navigateToRateUs.
        builder.bottomSheet(app.nps2.NpsDialogDestination.route(), app.nps2.NpsDialogDestination.arguments,
            app.nps2.NpsDialogDestination.deepLinks) { entry ->
            with(app.nps2.NpsDialogDestination) { entry.Content() }
        }
        // nps4 end
        // nps5
        builder.composable(app.feedback.ui.WhatsNewDestination.route(), app.feedback.ui.WhatsNewDestination.arguments,
            app.feedback.ui.WhatsNewDestination.deepLinks) { entry ->
            with(app.feedback.ui.WhatsNewDestination) { entry.Content() }
        }
        // nps5 end
        // welcome: the welcome intro (welcome_intro_screen)
        builder.composable(app.ui.MelleRaScreen.melleRaScreen.route(), app.ui.MelleRaScreen.melleRaScreen.arguments,
            app.ui.MelleRaScreen.melleRaScreen.deepLinks) { entry ->
            with(app.ui.MelleRaScreen.melleRaScreen) { entry.Content() }
        }
        // welcome end
        // mellera: the plan description of the intro flow (welcome_intro_plan_screen)
        builder.composable(app.compose.screen.MelleRaPlanScreen.route(), app.compose.screen.MelleRaPlanScreen.arguments,
            app.compose.screen.MelleRaPlanScreen.deepLinks) { entry ->
            with(app.compose.screen.MelleRaPlanScreen) { entry.Content() }
        }
        // mellera end
        // welcome2: the series welcome of a program (series_branch_welcome_screen)
        builder.composable(app.program.ui.SeriesBranchWelcomeScreen.seriesBranchWelcome.route(), app.program.ui.SeriesBranchWelcomeScreen.seriesBranchWelcome.arguments,
            app.program.ui.SeriesBranchWelcomeScreen.seriesBranchWelcome.deepLinks) { entry ->
            with(app.program.ui.SeriesBranchWelcomeScreen.seriesBranchWelcome) { entry.Content() }
        }
        // welcome2 end
        // guides: the guides B offer (GuidesB_screen)
        builder.composable(app.guides3.GuidesBScreen.route(), app.guides3.GuidesBScreen.arguments, app.guides3.GuidesBScreen.deepLinks) { entry ->
            with(app.guides3.GuidesBScreen) { entry.Content() }
        }
        // guides end
        // guidesa: the guides A offer (GuidesA_screen)
        builder.composable(app.offers.GuidesAScreen.route(), app.offers.GuidesAScreen.arguments, app.offers.GuidesAScreen.deepLinks) { entry ->
            with(app.offers.GuidesAScreen) { entry.Content() }
        }
        // guidesa end
        // tutorial
        // The first-practice tutorial's proposition before a plan workout (Destination.VideoTutorialProposition)
        // and its "no thanks" dialog, a sheet.
        builder.composable(app.cyvofen.ui.CyvoFenTutorialScreen.route(), app.cyvofen.ui.CyvoFenTutorialScreen.arguments,
            app.cyvofen.ui.CyvoFenTutorialScreen.deepLinks) { entry ->
            with(app.cyvofen.ui.CyvoFenTutorialScreen) { entry.Content() }
        }
        builder.bottomSheet(app.popup.CyvoFenTutorialDialog.route(), app.popup.CyvoFenTutorialDialog.arguments,
            app.popup.CyvoFenTutorialDialog.deepLinks) { entry ->
            with(app.popup.CyvoFenTutorialDialog) { entry.Content() }
        }
        // tutorial end
        // firstwo
        // The first-workout journey (job 31): a short plan's first workout's preview.
        builder.composable(app.workout.preview.BrideLixPreview.route(), app.workout.preview.BrideLixPreview.arguments,
            app.workout.preview.BrideLixPreview.deepLinks) { entry ->
            with(app.workout.preview.BrideLixPreview) { entry.Content() }
        }
        // Its close's planning of the first workout (with the remote flag first_workout_planning).
        builder.composable(planning2.BrideLixPlanningScreen.screen.route(), planning2.BrideLixPlanningScreen.screen.arguments,
            planning2.BrideLixPlanningScreen.screen.deepLinks) { entry ->
            with(planning2.BrideLixPlanningScreen.screen) { entry.Content() }
        }
        // Its reminder while the app's notifications are off.
        builder.composable(app.reminder3.BrideLixNotificationSettingsScreen.route(), app.reminder3.BrideLixNotificationSettingsScreen.arguments,
            app.reminder3.BrideLixNotificationSettingsScreen.deepLinks) { entry ->
            with(app.reminder3.BrideLixNotificationSettingsScreen) { entry.Content() }
        }
        // firstwo end
        // bridelix: the first-workout promotion of a plan type.
        builder.composable(app.bridelix.BrideLixPromotionScreen.route(), app.bridelix.BrideLixPromotionScreen.arguments,
            app.bridelix.BrideLixPromotionScreen.deepLinks) { entry ->
            with(app.bridelix.BrideLixPromotionScreen) { entry.Content() }
        }
    }

    @Composable
    fun CollectDestinations() {
        LaunchedEffect(viewModel, lifecycleOwner, navigator) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.handleEvent(StartEvent)
                NavigationObserverJob(viewModel.effects, false, navigator)()
            }
        }
        // mainnav: each arrival of the back stack at the home route lets the launch sequence's queued screens out
        // (LifecycleFlowsCoroutine's back-stack job, not lifecycle-gated).
        LaunchedEffect(viewModel, navigator) {
            SubscriptionObserverJob(navigator.currentBackStackEntryFlow, false, viewModel)()
        }
        // nps4
        // The debug menu's NPS "Test present" opens the NPS sheet while the main screen is started (the listed
        // LifecycleFlowsCoroutine's configFlow job).
        val debugRepo = app.di.rememberAppComponent { it.debugMenuInterfaceProvider.get() as app.debugmenu2.DebugMenuRepository }
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            NpsScreenFlowLambda(debugRepo.configFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED), false, navigator)(this)
        }
        // nps4 end
        // nps5
        // The debug menu's What's new "Force show" opens the what's-new screen while the main screen is started.
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            debugRepo.whatsNewEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(NavigateBackEffect(navigator))
        }
        // nps5 end
        // signupmail: the debug menu's Sign Up Email "Force show" opens the sign-up e-mail step while the main screen is
        // started (the listed LifecycleFlowsCoroutine's NavigateOnEmitRoutineB job).
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            NavigateOnEmitRoutineB(debugRepo.signUpEmailEvents.map { }.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED),
                false, navigator)(this)
        }
        // signupmail end
        // welcome: the debug menu's Intro flow "Show intro flow" opens the welcome intro while the main screen is started.
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            debugRepo.obdeRelEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(ShowErrorEffect(navigator))
        }
        // welcome end
        // guides: the debug menu's Guides "Show guides B" opens the guides B offer while the main screen is started.
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            debugRepo.guidesBEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { app.guides3.GuidesBScreen.navigate(navigator) }
        }
        // guides end
        // guidesa: the debug menu's Guides "Show guides A" opens the guides A offer (LifecycleFlowsCoroutine's collector).
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            NavigateOnEmitRoutine(debugRepo.guidesAEvents.map { }.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED), false, navigator)(this) // mainnav
        }
        // guidesa end
        // debug3
        // The debug menu's Billing "Show promo offer" and "Show internal unlock" open the promo and the in-app
        // unlock paywalls while the main screen is started.
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            debugRepo.promoDialogEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(AfterSignUpEffect(navigator))
        }
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            debugRepo.internalUnlockEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(NavigateEffect(navigator))
        }
        // debug3 end
        // checks: the debug menu's Rate Us "Test present" opens the rate-us sheet while the main screen is started.
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            debugRepo.rateUsEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(NavigateNextShowEffect(navigator))
        }
        // checks end
        // bridelix: the debug menu's First Workout Promotion "Show Wall Pilates Promotion screen" opens the wall
        // pilates promotion while the main screen is started (the listed LifecycleFlowsCoroutine's FlowCollectCoroutine job).
        LaunchedEffect(debugRepo, lifecycleOwner, navigator) {
            FlowCollectCoroutine(debugRepo.wallPilatesPromotionEvents.map { }.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED),
                false, navigator)(this)
        }
    }
}

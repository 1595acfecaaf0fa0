/*
 * Turns a NavAction into one concrete navigation step by switching on its integer kind and casting
 * the untyped value to the type that branch needs. Most branches hand that value, or a field of
 * it, to a screen's navigate helper together with the NavController2. Some branches call
 * NavController2.navigateTo, some call an environment's openNextScreen, and kind 14 starts an
 * activity. Callers such as loadPlan build the action, for example NavAction(this, 0), and wrap it
 * in a NavigationEffect. A value of the wrong type for its kind throws ClassCastException, and any
 * kind outside 0 to 28 falls to the last branch, which expects a ReminderPermissionViewModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.article.ArticleViewModel
import app.articledetails.ArticleArgs
import app.articledetails.ArticleScreen
import app.barcode.ScannedBarcode
import app.barcodedata.BarcodeSource
import app.barcoderesult.BarcodeResultScreen
import app.challenge.ChallengeScreen
import app.coursepreview.CoursePreviewArgs
import app.coursepreview.CoursePreviewScreen
import app.deeplink.DeepLink
import app.environment.OnboardingFlowEnvironment
import app.environment.QuizFlowEnvironment
import app.navigation5.HomeRoute
import app.homefeed.HomeFeedViewModel
import app.homefeed.HomeNavBuilder
import app.level.LevelScreen
import app.library.LibraryItem
import app.nav.NavController2
import app.navigation.compose.Destination
import app.navigation.EmptyNavBuilder
import app.navigation.NavScreen
import app.onboarding.OnboardingFlow
import app.onboardingresult.OnboardingResult
import app.optionalstep.OptionalStepScreen
import obmeTia.PlanDurationScreen
import app.planprogress.PlanProgress
import app.planready.SolteBexScreen
import app.obmetia.PlanSettingElement
import app.planstats.PlanStatsScreen
import app.plantype.PlanTypeDetailsScreen
import app.plantype.PlanTypeScreen
import app.plantype.PlanTypeViewModel
import app.plantypesource.PlanTypeSource
import app.player.OblaNiaScreen
import app.playerargs.OblaNiaArgs
import app.popup.RouteNavBuilder
import app.practice.settings.PracticeDurationScreen
import app.programcard.ProgramCardViewModel
import app.programdetails.ProgramDetailsScreen
import app.programnav.ProgramNavBuilder
import app.answer.Quiz
import app.quizintro.QuizIntroViewModel
import app.quizquestion.QuizQuestionViewModel
import app.quizstart.QuizStartArgs
import app.quizstart.QuizStartScreen
import app.quizstart.QuizStartViewModel
import app.quizwidgets.QuizPreviewCardState
import app.quizzes.QuizzesState
import app.reminder.ReminderDateScreen
import app.reminder.ReminderViewModel
import app.reminderintro.ReminderIntroViewModel
import app.reminderpermission.ReminderPermissionViewModel
import app.screenconfig.ScreenConfig
import app.errors.Series
import app.seriesdetails.SeriesDetailsScreen
import app.serieslist.SeriesListScreen
import app.seriesplan.SeriesPlanViewModel
import app.seriesplanevents.WorkoutOpened
import app.seriestabs.SeriesTab
import app.stats.StatsNavBuilder
import app.targetareas.TargetAreasScreen
import app.time.EpochMillisConverter
import ui.complete.PlanStatsInfoModel
import app.workout.domain.Workout
import app.workoutdetails.WorkoutDetailsViewModel
import com.bralerio.onboarding.ui.activity.start.StartActivity
import java.time.LocalDateTime

// Navigation target selected by [kind]; [value] carries the data that target needs.
class NavAction(val value: Any?, val kind: Int) : Destination {
    /**
     * Each branch casts before it navigates, so a kind paired with the wrong value type fails
     * before any navigation happens.
     */
    override fun navigate(navController: NavController2) {
        when (kind) {
            0 -> {
                // loadPlan sends kind 0 only after it has seen a non-null plan; the !! throws
                // NullPointerException if plan is null when this runs.
                NavScreen.WithArgs.navigate(SolteBexScreen, navController, (value as PersonalisedPlanViewModel).plan!!)
            }
            1 -> {
                // Here the value must already be a PlanStatsInfoModel; kind 16 reaches the same
                // screen but builds the model itself and uses a different builder.
                PlanStatsScreen.navigate(navController, value as PlanStatsInfoModel, StatsNavBuilder(21))
            }
            2 -> {
                val series = value as Series
                val seriesId = series.id
                val isMeditation = series.isMeditation()
                val route = HomeRoute.route()
                val builder = RouteNavBuilder(route, 6)
                // The arguments travel as string-keyed pairs, so the compiler does not check the
                // key names or the value types.
                SeriesDetailsScreen.navigateWithArgs(
                    navController,
                    arrayOf<Pair<String, Any?>>(
                        Pair("arg_series", seriesId),
                        Pair("arg_series_user_id", series.userId),
                        Pair("arg_is_meditation", isMeditation),
                    ),
                    builder,
                )
            }
            3 -> {
                // Kinds 3 and 6 open the same details screen with programArgs, but they take it
                // from different view models and use different nav builders.
                ProgramDetailsScreen.navigate(navController, (value as ProgramCardViewModel).programArgs, ProgramNavBuilder(5))
            }
            // The environment cast throws ClassCastException if the quiz view model holds anything
            // other than a QuizFlowEnvironment; the same holds for kinds 5 and 8.
            4 -> {
                ((value as QuizIntroViewModel).environment as QuizFlowEnvironment).openNextScreen(navController)
            }
            5 -> {
                ((value as QuizQuestionViewModel).environment as QuizFlowEnvironment).openNextScreen(navController)
            }
            6 -> {
                ProgramDetailsScreen.navigate(navController, (value as HomeFeedViewModel).programArgs, HomeNavBuilder(0))
            }
            7 -> {
                // On the JVM this cast checks only that the value is a one-argument function, so a
                // function with another parameter type passes here and fails only when it is
                // invoked.
                @Suppress("UNCHECKED_CAST")
                val navigateFunction = value as (NavController2) -> Any?
                navigateFunction.invoke(navController)
            }
            8 -> {
                ((value as QuizStartViewModel).environment as QuizFlowEnvironment).openNextScreen(navController)
            }
            9 -> {
                val barcode = value as ScannedBarcode
                // Both the source cast and the !! on rawValue can throw, so a scanned barcode with
                // no raw value cannot open the result screen.
                val rawValue = (barcode.source as BarcodeSource).data.rawValue!!
                BarcodeResultScreen.navigate(navController, rawValue, true)
            }
            10 -> {
                // Kinds 10 and 19 do the same thing: navigate to the home route, passing false.
                NavController2.navigateTo(navController, HomeRoute.route(), false)
            }
            11 -> {
                val item = value as LibraryItem.Course
                // The course preview arguments combine the course id with its origin, converted by
                // toArgument().
                NavScreen.WithArgs.navigate(
                    CoursePreviewScreen,
                    navController,
                    CoursePreviewArgs(item.courseId, item.origin.toArgument()),
                )
            }
            12 -> {
                NavScreen.WithArgs.navigate(ArticleScreen, navController, ArticleArgs((value as ArticleViewModel).article.id))
            }
            13 -> {
                // Five settings map to screens, and only PlanType needs an argument, the
                // PLAN_SETTINGS source; any other element reaches else and does nothing.
                when (value as PlanSettingElement) {
                    PlanSettingElement.PlanType ->
                        NavScreen.WithArgs.navigate(PlanTypeScreen, navController, PlanTypeSource.PLAN_SETTINGS)
                    PlanSettingElement.PlanDuration ->
                        NavScreen.NoArgs.navigate(PlanDurationScreen, navController)
                    PlanSettingElement.Level ->
                        NavScreen.NoArgs.navigate(LevelScreen, navController)
                    PlanSettingElement.PracticeDuration ->
                        NavScreen.NoArgs.navigate(PracticeDurationScreen, navController)
                    PlanSettingElement.TargetAreas ->
                        NavScreen.NoArgs.navigate(TargetAreasScreen, navController)
                    else -> {}
                }
            }
            14 -> {
                val flow = value as OnboardingFlow
                // This branch leaves the NavController graph, building an Intent from the
                // controller's context and the onboarding flow and starting it directly.
                val intent = StartActivity.createIntent(navController.context, flow)
                navController.context.startActivity(intent)
            }
            15 -> {
                val item = value as QuizzesState.QuizItem
                val quizPlan = item.quizPlan
                // Only the Default card state is accepted, and any other state throws; the title
                // comes from the card state, not from the item.
                val cardState = item.cardState as QuizPreviewCardState.Default
                val startDescription = item.startDescription
                val quizTitle = cardState.title
                NavScreen.WithArgs.navigate(QuizStartScreen, navController, QuizStartArgs(startDescription, quizTitle, quizPlan))
            }
            16 -> {
                // The value may be null, and null selects PlanStatsInfoModel.DEFAULT instead of
                // failing.
                val stats = value as PlanProgress.Stats?
                val model = if (stats != null) {
                    // For example, stats with 3 workouts, 45 minutes and 2 days give
                    // PlanStatsInfoModel(3, 45, 2).
                    PlanStatsInfoModel(stats.workouts, stats.minutes, stats.days)
                } else {
                    PlanStatsInfoModel.DEFAULT
                }
                PlanStatsScreen.navigate(navController, model, HomeNavBuilder(9))
            }
            17 -> {
                val tab = value as SeriesTab
                // The tab's key is the only argument, stored under "ARG_SERIES_TYPE".
                SeriesListScreen.navigateWithArgs(
                    navController,
                    arrayOf<Pair<String, Any?>>(Pair("ARG_SERIES_TYPE", tab.key)),
                    EmptyNavBuilder,
                )
            }
            18 -> {
                // Throws NullPointerException if the view model has no workoutArgs.
                NavScreen.WithArgs.navigate(OblaNiaScreen, navController, (value as WorkoutDetailsViewModel).workoutArgs!!)
            }
            19 -> {
                NavController2.navigateTo(navController, HomeRoute.route(), false)
            }
            20 -> {
                NavScreen.WithArgs.navigate(PlanTypeDetailsScreen, navController, (value as PlanTypeViewModel).selectedArgs)
            }
            21 -> {
                // The target screen is not fixed here; it is whatever screen the onboarding result
                // carries.
                NavScreen.NoArgs.navigate((value as OnboardingResult.Navigate).screen, navController)
            }
            22 -> {
                // canSkip is true only for SHOW_SKIP; every other ShowParam gives false.
                val canSkip = (value as ScreenConfig.ShowParam) == ScreenConfig.ShowParam.SHOW_SKIP
                OptionalStepScreen.navigateWithArgs(
                    navController,
                    arrayOf<Pair<String, Any?>>(Pair("arg_can_skip", canSkip)),
                    EmptyNavBuilder,
                )
            }
            23 -> {
                val quiz = value as Quiz
                // This is the same QuizStartScreen as kind 15, but the description, title and plan
                // are read straight from the Quiz.
                NavScreen.WithArgs.navigate(QuizStartScreen, navController, QuizStartArgs(quiz.startDescription, quiz.title, quiz.plan))
            }
            24 -> {
                val challenge = value as DeepLink.Target.Challenge
                ChallengeScreen.navigate(navController, challenge.challengeId, challenge.dayId)
            }
            25 -> {
                ((value as ReminderViewModel).environment as OnboardingFlowEnvironment).openNextScreen(navController)
            }
            26 -> {
                ((value as ReminderIntroViewModel).environment as OnboardingFlowEnvironment).openNextScreen(navController)
            }
            27 -> {
                val converter = EpochMillisConverter()
                val time = value as LocalDateTime?
                val reminderDate = (converter.convert(time!!) as Number).toLong()
                ReminderDateScreen.navigateWithArgs(
                    navController,
                    arrayOf<Pair<String, Any?>>(Pair("arg_reminder_date", reminderDate)),
                    EmptyNavBuilder,
                )
            }
            28 -> {
                val viewModel = value as SeriesPlanViewModel
                val selected = viewModel.selectedWorkout
                // With no selected workout this branch does nothing: no navigation happens and no
                // event is dispatched.
                if (selected != null) {
                    val series = selected.first as Series
                    val workout = selected.second as Workout
                    NavScreen.WithArgs.navigate(
                        OblaNiaScreen,
                        navController,
                        OblaNiaArgs.Series(
                            workoutId = workout.id,
                            seriesId = series.id,
                            startPoint = viewModel.startPoint,
                            duration = workout.duration,
                        ),
                    )
                    // WorkoutOpened is dispatched back to the view model only after the navigate
                    // call has returned.
                    viewModel.dispatch(WorkoutOpened)
                }
            }
            else -> {
                ((value as ReminderPermissionViewModel).environment as OnboardingFlowEnvironment).openNextScreen(navController)
            }
        }
    }
}

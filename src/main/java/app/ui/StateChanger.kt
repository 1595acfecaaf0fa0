/*
 * Acts as one reusable one-argument function whose behaviour is picked by index and driven by a
 * single Boolean. Most indices cast the argument to a screen state and return a copy with one flag
 * field set to that Boolean. The rest fill a ConstraintSetScope with three linked references,
 * register a navigation graph whose two confirm routes become dialogs or bottom sheets, swap a
 * ScreenState for Loading, or hand a semantics receiver on with the flag. Both constructor values
 * are fixed, so each instance always makes the same change, and the caller must pass the argument
 * type its index expects.
 */
package app.ui

import account.PersonalDetailsState
import account.setup.AccountSetupState
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.account2.DeleteAccountState
import app.benefits.highlight.HighlightBenefitsState
import app.billing.ui.Loading
import app.billing.ui.ScreenState
import app.bottomsheet.AccountSettingsContent
import app.bottomsheet.AccountSettingsSlot
import app.bottomsheet.BottomSheetBodyAlt
import app.bottomsheet.BottomSheetContentInner
import app.bottomsheet.BottomSheetDialogContent
import app.bottomsheet.BottomSheetEntryLambdaAlt
import app.bottomsheet.BottomSheetRouteContent
import app.bottomsheet.EighthScreen
import app.bottomsheet.EighthScreenB
import app.bottomsheet.FirstScreen
import app.bottomsheet.FourthScreen
import app.bottomsheet.ScreenContentInner
import app.bottomsheet.SecondScreen
import app.bottomsheet.SeventhScreen
import app.bottomsheet.StackEntryDestination
import app.bottomsheet.StackEntryDestinationAlt
import app.bottomsheet.StackEntryDestinationB
import app.bottomsheet.ThirteenthScreen
import app.bottomsheet.TwelfthScreen
import app.compose.lambda.ChoosePlanConfirmDialog
import app.compose.lambda.ChoosePlanScreen
import app.consent.api.NordeRoWorkoutState
import app.contactus2.ContactUsState
import app.contract.MelleRaState
import app.course.player2.CourseVideoPlayerState
import app.flow3.ZenveRiaScreen
import app.navigation.args.fromMainNavArgument
import app.navigation.args.planSourceNavArgument
import app.navigation4.NotificationsRationaleState
import app.plan.ui.FromCrm
import app.plan.ui.FromMain
import app.plan.ui.FromSettings
import app.plan5.ObmeTiaState
import app.practice.settings.PracticeDurationScreen
import app.promotion.bigscreen.SyroFenState
import app.quiz2.QuizState
import app.settings.items.SettingsState
import app.settings.plan.ChoosePlanDestination
import app.settings.plan.PlanDurationNavType
import app.settings.plan.ObmeTiaConfirmDialog
import app.settings.plan.PracticeDurationArgument
import app.settings.plan.ProblemZonesArgument
import app.settings.plan.SavasanaSettingsDestination
import app.settings.plan.YogaLevelArgument
import app.ui.state.CourseFinishState
import app.workout.player.OblaNiaState
import rentetix.RenteTixState
import course.preview.CoursePreviewState
import feedback.FeedbackState
import guides.state.GuidesBState
import language.LanguageState
import obmeTia.PlanDurationScreen
import plan.settings.YogaLevelScreen
import quiz.QuizStartState
import ui.complete.PlanCompleteState

// Shared single-argument lambda; `index` selects which state change or builder block runs.
class StateChanger(val flag: Boolean, val index: Int) : Function1<Any?, Any?> {
    /**
     * The return value depends on the index: a state copy, Unit for the builder and semantics
     * cases, or a ScreenState for index 23. Every branch starts with an unchecked `as` cast, so a
     * null or wrongly typed argument makes the cast throw instead of returning.
     */
    override fun invoke(it: Any?): Any? {
        when (index) {
            0 -> {
                // For example, StateChanger(true, 0) given a MelleRaState returns the result of
                // copy(loading = true). Only loading is passed to copy, so no other field is named
                // here.
                return (it as MelleRaState).copy(loading = flag)
            }
            1 -> {
                return (it as AccountSetupState).copy(loading = flag)
            }
            2 -> {
                return (it as QuizState).copy(loading = flag)
            }
            3 -> {
                // Indices 3 and 4 run identical code on ContactUsState, so either index gives the
                // same result for the same input.
                return (it as ContactUsState).copy(loading = flag)
            }
            4 -> {
                return (it as ContactUsState).copy(loading = flag)
            }
            5 -> {
                return (it as DeleteAccountState).copy(loading = flag)
            }
            6 -> {
                // Unlike index 5, this branch drives showAlertDialog rather than loading on
                // DeleteAccountState, so the two indices toggle different fields of the same
                // state.
                return (it as DeleteAccountState).copy(showAlertDialog = flag)
            }
            7 -> {
                return (it as LanguageState).copy(loading = flag)
            }
            8 -> {
                // RenteTixState exposes its busy flag as showProgressbar, not loading, so this
                // branch names that field instead.
                return (it as RenteTixState).copy(showProgressbar = flag)
            }
            9 -> {
                // Here the Boolean is not a loading flag; it is written into shownAfterOnboarding.
                return (it as NotificationsRationaleState).copy(shownAfterOnboarding = flag)
            }
            10 -> {
                return (it as NordeRoWorkoutState).copy(isProcessing = flag)
            }
            11 -> {
                // Index 10 sets isProcessing and this index sets isLoading on the same
                // NordeRoWorkoutState. The two are never set together.
                return (it as NordeRoWorkoutState).copy(isLoading = flag)
            }
            12 -> {
                // The ids passed to createRefFor are matched against layout ids on the laid-out
                // children, so renaming any of these strings requires the same change on the
                // composable side.
                val scope = it as ConstraintSetScope
                val first = scope.createRefFor("first_feedback")
                val second = scope.createRefFor("second_feedback")
                val third = scope.createRefFor("third_feedback")
                // All three references are created before any constrain call because each link
                // lambda is given the other references: first is tied to second, second to both
                // neighbours, third to second.
                scope.constrain(first, FeedbackLinkA(second, 13))
                scope.constrain(second, FeedbackLinkB(first, flag, third))
                // The guideline is computed once and passed only into the third reference's
                // constraint, together with the flag and the value 3.
                val guideline = scope.a(0.66999996f)
                scope.constrain(third, FeedbackLinkB(flag, guideline, second, 3))
                // Constraint building works by side effects on the scope, so this branch returns
                // Unit rather than a value.
                return Unit
            }
            13 -> {
                return (it as SettingsState).copy(loading = flag)
            }
            14 -> {
                return (it as HighlightBenefitsState).copy(loading = flag)
            }
            15 -> {
                return (it as SyroFenState).copy(loading = flag)
            }
            16 -> {
                // This branch only registers destinations on the builder and returns Unit, so it
                // must run while the navigation graph is being built.
                val builder = it as NavGraphBuilder

                val fromMainArgument = fromMainNavArgument()
                // The safe call with emptyList() means a destination with no argument list is
                // still registered, just with no arguments.
                val fromMainArguments = FromMain?.arguments ?: emptyList()
                // For the first three plan-source routes, a route-wide argument is attached with
                // builder.argument before the matching composable destination is added.
                builder.argument(FromMain.route(), fromMainArgument)
                builder.composable(FromMain.route(), fromMainArguments, FromMain.deepLinks) {
                    FirstScreen(FromMain)
                }

                val fromSettingsArgument = planSourceNavArgument()
                val fromSettingsArguments = FromSettings?.arguments ?: emptyList()
                builder.argument(FromSettings.route(), fromSettingsArgument)
                builder.composable(FromSettings.route(), fromSettingsArguments, FromSettings.deepLinks) {
                    SecondScreen(FromSettings)
                }

                val fromCrmArgument = planSourceNavArgument()
                val fromCrmArguments = FromCrm?.arguments ?: emptyList()
                builder.argument(FromCrm.route(), fromCrmArgument)
                builder.composable(FromCrm.route(), fromCrmArguments, FromCrm.deepLinks) {
                    // Unlike its two neighbours, this destination renders through the Content
                    // extension of FromCrm.fromCrm within a with block rather than through a
                    // screen function.
                    with(FromCrm.fromCrm) { it.Content() }
                }

                builder.composable(ProblemZonesArgument.route(), ProblemZonesArgument?.arguments ?: emptyList(), ProblemZonesArgument.deepLinks) {
                    FourthScreen(ProblemZonesArgument)
                }
                builder.composable(YogaLevelArgument.route(), YogaLevelArgument?.arguments ?: emptyList(), YogaLevelArgument.deepLinks) {
                    StackEntryDestination(YogaLevelArgument)
                }
                builder.composable(ChoosePlanDestination.route(), ChoosePlanDestination?.arguments ?: emptyList(), ChoosePlanDestination.deepLinks) {
                    StackEntryDestinationAlt(ChoosePlanDestination)
                }

                // The confirm dialog is shown as a dialog or as a bottom sheet depending on the flag.
                val obmeTiaConfirmContent: @Composable () -> Unit = {
                    BottomSheetDialogContent(false, flag)
                }
                // With flag true the route is added as a dialog that takes the platform default
                // width and does not fit decor to system windows; with flag false it is added as a
                // bottom sheet. The content lambda is the same either way and also receives flag.
                if (flag) {
                    val dialogProperties = DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false)
                    val confirmArguments = ObmeTiaConfirmDialog?.arguments ?: emptyList()
                    builder.dialog(ObmeTiaConfirmDialog.route(), confirmArguments, ObmeTiaConfirmDialog.deepLinks, dialogProperties) {
                        BottomSheetRouteContent(obmeTiaConfirmContent, ObmeTiaConfirmDialog)
                    }
                } else {
                    val confirmArguments = ObmeTiaConfirmDialog?.arguments ?: emptyList()
                    builder.bottomSheet(ObmeTiaConfirmDialog.route(), confirmArguments, ObmeTiaConfirmDialog.deepLinks) {
                        BottomSheetBodyAlt(obmeTiaConfirmContent, ObmeTiaConfirmDialog)
                    }
                }

                builder.composable(PlanDurationNavType.route(), PlanDurationNavType?.arguments ?: emptyList(), PlanDurationNavType.deepLinks) {
                    ScreenContentInner(PlanDurationNavType)
                }
                builder.composable(PracticeDurationArgument.route(), PracticeDurationArgument?.arguments ?: emptyList(), PracticeDurationArgument.deepLinks) {
                    BottomSheetContentInner(PracticeDurationArgument)
                }
                builder.composable(SavasanaSettingsDestination.route(), SavasanaSettingsDestination?.arguments ?: emptyList(), SavasanaSettingsDestination.deepLinks) {
                    TwelfthScreen(SavasanaSettingsDestination)
                }
                // These four screen destinations are registered with an explicit empty argument
                // list instead of reading an arguments property.
                builder.composable(YogaLevelScreen.route(), emptyList(), YogaLevelScreen.deepLinks) {
                    SeventhScreen(YogaLevelScreen)
                }
                builder.composable(ZenveRiaScreen.route(), emptyList(), ZenveRiaScreen.deepLinks) {
                    EighthScreenB(ZenveRiaScreen)
                }
                builder.composable(PlanDurationScreen.route(), emptyList(), PlanDurationScreen.deepLinks) {
                    StackEntryDestinationB(PlanDurationScreen)
                }
                builder.composable(PracticeDurationScreen.route(), emptyList(), PracticeDurationScreen.deepLinks) {
                    ThirteenthScreen(PracticeDurationScreen)
                }
                builder.composable(ChoosePlanScreen.route(), ChoosePlanScreen?.arguments ?: emptyList(), ChoosePlanScreen.deepLinks) {
                    EighthScreen(ChoosePlanScreen)
                }

                val choosePlanConfirmContent: @Composable () -> Unit = {
                    AccountSettingsContent(false, flag)
                }
                // Same choice as above for the plan confirm route: the one flag decides dialog or
                // bottom sheet for both confirm routes together, so they never differ within one
                // graph.
                if (flag) {
                    val dialogProperties = DialogProperties(usePlatformDefaultWidth = true, decorFitsSystemWindows = false)
                    val confirmArguments = ChoosePlanConfirmDialog?.arguments ?: emptyList()
                    builder.dialog(ChoosePlanConfirmDialog.route(), confirmArguments, ChoosePlanConfirmDialog.deepLinks, dialogProperties) {
                        AccountSettingsSlot(choosePlanConfirmContent, ChoosePlanConfirmDialog)
                    }
                } else {
                    val confirmArguments = ChoosePlanConfirmDialog?.arguments ?: emptyList()
                    builder.bottomSheet(ChoosePlanConfirmDialog.route(), confirmArguments, ChoosePlanConfirmDialog.deepLinks) {
                        BottomSheetEntryLambdaAlt(choosePlanConfirmContent, ChoosePlanConfirmDialog)
                    }
                }
                // Reached only after every destination above has been added; no branch returns
                // early.
                return Unit
            }
            17 -> {
                return (it as PlanCompleteState).copy(loading = flag)
            }
            18 -> {
                return (it as QuizStartState).copy(loading = flag)
            }
            19 -> {
                return (it as PersonalDetailsState).copy(loading = flag)
            }
            20 -> {
                return (it as FeedbackState).copy(loading = flag)
            }
            21 -> {
                return (it as GuidesBState).copy(loading = flag)
            }
            22 -> {
                return (it as CourseFinishState).copy(loading = flag)
            }
            23 -> {
                val screenState = it as ScreenState
                // Flag true replaces whatever state arrives with Loading; flag false returns the
                // same ScreenState object it was given, so StateChanger(false, 23) acts as an
                // identity function.
                return (if (flag) {
                    Loading
                } else {
                    screenState
                })
            }
            24 -> {
                return (it as OblaNiaState).copy(loading = flag)
            }
            25 -> {
                val receiver = it as SemanticsPropertyReceiver
                // The receiver and flag are passed on unchanged, and the branch returns Unit
                // because it only acts through that call.
                Q0.y_2.h(receiver, flag)
                return Unit
            }
            // Same call as index 25, so both indices produce identical semantics for the same
            // flag.
            26 -> {
                val receiver = it as SemanticsPropertyReceiver
                Q0.y_2.h(receiver, flag)
                return Unit
            }
            27 -> {
                return (it as CoursePreviewState).copy(loading = flag)
            }
            28 -> {
                return (it as ObmeTiaState).copy(loading = flag)
            }
            else -> {
                // Any index not matched above, including negatives and values over 28, falls
                // through to this cast, so an out-of-range index given a
                // non-CourseVideoPlayerState argument throws.
                return (it as CourseVideoPlayerState).copy(loading = flag)
            }
        }
    }
}

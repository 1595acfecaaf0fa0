/*
 * Stores one composable's arguments and its call-site change flags, and calls that same composable
 * again when the Compose runtime invokes this object with a Composer. The runtime passes the
 * composer and a flags value; invoke casts the composer, then branches on kind, casts the three
 * stored slots to the types that composable takes, and calls it with the stored flags. The kind
 * number and the types stored in state, callback and modifier must match, because the casts decide
 * the types and a mismatch fails only when the lambda runs. Each call is stateless, so one
 * instance can be invoked any number of times.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import age.AgePicker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import appupdate.AppUpdateController
import appupdate.AppUpdateProvider
import appupdatemodel.AppUpdateInfo
import appupdateui.updateApp
import callbacks.EventCallback
import app.course.card.CourseListState
import planui.PlanStateContent
import duration.DurationRangeChip
import app.featureflags3.FeatureFlags
import nps.feedback.FeedbackViewModel
import app.dates.BrideLixPlanningState
import firstworkoutpromotion.BrideLixPromotionState
import guru.GuruScreen
import login.EmailLoginState
import loginui.LoginContent
import navigation.Route
import app.events2.BrideLixNotificationSettingsState
import notificationsettingsui.BrideLixNotificationSettings
import nps.YogaNpsViewModel
import onboarding.ComposeScreen
import onboarding.SelectWaterIntake
import app.contract2.PlanDurationState
import zenvetec.ChoosePlanState
import practice.PracticeDurationState
import practiceoptions.PracticeOptions
import app.zenveria.ZenveRiaState
import progress.WorkoutMetricsState
import progressui.renderChipList
import progressui.renderContentContainer
import review.ReviewPromptScreen
import screens.DisplayState
import screens.BrideLixPlanningContent
import screens.BrideLixPromotionContent
import screens.GuruScreenContent
import screens.PlanDurationContent
import screens.PrimaryActionContent
import screens.ZenveRiaContent
import screens.SelectionChip
import screens.SocialButton
import screens.WaterIntakeContent
import screens.YogaLevelContent
import screens.npsScreen
import selnoto.EventScreen
import selnoto.SelnoToContentUiState
import app.marketing.reminder.MarketingSetReminderState
import setreminderui.ReminderScaffold
import share.ShareClickHandler
import socialshare.SocialShareApp
import tags.TagClickListener
import triggers.TriggerId
import workout2.WbPreviewState
import wbpreviewui.ScreenContent
import welcomeevents.MelleRaEventHandler
import mellera.WelcomeExplanationState
import welcomeintroui.ViewModelScreen
import workout.WorkoutItem
import app.ui.status.WorkoutState
import app.base.YogaLevelState
import yogatype.PlanProgress
import yogatypeui.SelectionScreen
import yogatypeui.YogaTypeSelectListener

/**
 * Restart lambda shared by several composables; [kind] selects which one is recomposed
 * with the captured arguments.
 */
class UpdateChangedFlagsLambda(
    @JvmField
    val state: Any?,
    @JvmField
    val callback: Any?,
    @JvmField
    val modifier: Any?,
    @JvmField
    val changedFlags: Int,
    @JvmField
    val kind: Int
    ) : Function2<Any?, Any?, Any?> {
    /**
     * Runs one recomposition of the composable chosen by kind. Each branch adjusts the captured
     * changedFlags with updateChangedFlags(changedFlags or 1); setting the lowest bit marks the
     * call as a forced recomposition, so the composable runs its body instead of skipping on
     * unchanged arguments.
     */
    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        // The first argument must be the active Composer; anything else makes this cast throw
        // before a branch is chosen.
        val composer = composerValue as Composer
        // The runtime's flags value is cast here, but every branch passes the stored changedFlags
        // to the composable.
        val changed = changed as Int
        // Kinds 0 to 26 each name one composable; any other value, negative ones included, falls
        // to the else branch and SocialButton.
        when (kind) {
            // Kind 0 expects a non-null ChoosePlanState, a one-argument event function and an
            // optional Modifier. A null state makes the cast throw, while a null modifier passes.
            0 -> {
                val state = state as ChoosePlanState
                val onNewEvent = callback as (Any?) -> Unit
                // Casting to Modifier? lets a composable that was first called without a modifier
                // argument still be restarted with null.
                val modifier = modifier as Modifier?
                PlanContent(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            1 -> {
                val state = state as CourseListState
                val onClick = callback as (Any?) -> Unit
                val modifier = modifier as Modifier?
                PlanStateContent(state, onClick, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Kinds 1, 2, 4 and 7 follow the same pattern as kind 0: a screen state, a plain
            // (Any?) -> Unit callback and an optional modifier.
            2 -> {
                val state = state as PlanDurationState
                val onNewEvent = callback as (Any?) -> Unit
                val modifier = modifier as Modifier?
                PlanDurationContent(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // The state slot holds the selected exercise category rather than a screen state, and
            // the callback is the yoga type listener interface, not a function type.
            3 -> {
                val selectedType = state as PlanProgress.ExerciseCategory
                val onSelectYogaType = callback as YogaTypeSelectListener
                val modifier = modifier as Modifier?
                SelectionScreen(selectedType, onSelectYogaType, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            4 -> {
                val state = state as PracticeDurationState
                val onNewEvent = callback as (Any?) -> Unit
                val modifier = modifier as Modifier?
                DisplayState(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Kinds 5, 6, 8, 10, 11, 13, 15, 17, 21 and 24 pass their callback as an
            // EventCallback, so the stored callback object must implement that type.
            5 -> {
                val state = state as WbPreviewState
                val onEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                ScreenContent(state, onEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            6 -> {
                val state = state as ZenveRiaState
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                ZenveRiaContent(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            7 -> {
                val state = state as YogaLevelState
                val onNewEvent = callback as (Any?) -> Unit
                val modifier = modifier as Modifier?
                YogaLevelContent(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            8 -> {
                val state = state as BrideLixNotificationSettingsState
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                BrideLixNotificationSettings(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Kind 9 uses the three slots for update arguments, not for state, callback and
            // modifier: the update info may be null, the provider may not.
            9 -> {
                val updateInfo = state as AppUpdateInfo?
                val appUpdateProvider = callback as AppUpdateProvider
                // The modifier slot holds a nullable AppUpdateController here, so a null stored
                // value is accepted.
                val controller = modifier as AppUpdateController?
                updateApp(updateInfo, appUpdateProvider, controller, composer, updateChangedFlags(changedFlags or 1))
            }

            10 -> {
                val state = state as BrideLixPlanningState
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                BrideLixPlanningContent(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            11 -> {
                val state = state as MarketingSetReminderState
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                ReminderScaffold(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // State is nullable for kind 12, so the branch runs with no selected screen.
            12 -> {
                val state = state as ComposeScreen?
                val onSelectBranch = callback as (Any?) -> Unit
                val modifier = modifier as Modifier?
                PrimaryActionContent(state, onSelectBranch, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            13 -> {
                val uiState = state as EmailLoginState
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                LoginContent(uiState, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // The state slot carries a boxed Int that may be null, for example when no age has
            // been saved; casting a non-Int value throws.
            14 -> {
                val ageFromPrefs = state as Int?
                val onAgeSelected = callback as EventCallback
                val modifier = modifier as Modifier?
                AgePicker(ageFromPrefs, onAgeSelected, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            15 -> {
                val state = state as WorkoutMetricsState
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                renderContentContainer(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Kind 16 allows null for both the tag listener and the modifier.
            16 -> {
                // The cast checks only that the value is a List; element types are not checked, so
                // a wrong element type shows up only when renderChipList reads an element.
                val tags = state as List<Nothing>
                val onTagClick = callback as TagClickListener?
                val modifier = modifier as Modifier?
                renderChipList(tags, onTagClick, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            17 -> {
                val state = state as BrideLixPromotionState
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                BrideLixPromotionContent(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Both leading slots hold view models, so the callback slot is a YogaNpsViewModel
            // rather than a function.
            18 -> {
                val viewModel = state as FeedbackViewModel
                val yogaNpsViewModel = callback as YogaNpsViewModel
                val modifier = modifier as Modifier?
                npsScreen(viewModel, yogaNpsViewModel, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // The callback takes no arguments; a stored (Any?) -> Unit would fail this cast.
            19 -> {
                val item = state as WorkoutState.Filled
                val onStartClick = callback as () -> Unit
                val modifier = modifier as Modifier?
                WorkoutItem(item, onStartClick, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Kind 20 passes three non-null values and no modifier. The view model, trigger id and
            // rate-us variant fill the state, callback and modifier slots.
            20 -> {
                val yogaNpsViewModel = state as YogaNpsViewModel
                val triggerId = callback as TriggerId
                // Unlike the other branches, a null in the modifier slot makes this cast throw.
                val flag = modifier as FeatureFlags.RateUsVariant
                ReviewPromptScreen(yogaNpsViewModel, triggerId, flag, composer, updateChangedFlags(changedFlags or 1))
            }

            21 -> {
                val state = state as GuruScreen
                val onNewEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                GuruScreenContent(state, onNewEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Kind 22 stores the chip label as a String and the target as a Route in the callback
            // slot.
            22 -> {
                val text = state as String
                val toRoute = callback as Route
                val modifier = modifier as Modifier?
                SelectionChip(text, toRoute, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // A null SelectWaterIntake is allowed and passed on to WaterIntakeContent.
            23 -> {
                val state = state as SelectWaterIntake?
                val onSelect = callback as (Any?) -> Unit
                val modifier = modifier as Modifier?
                WaterIntakeContent(state, onSelect, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            24 -> {
                val state = state as SelnoToContentUiState
                val onEvent = callback as EventCallback
                val modifier = modifier as Modifier?
                EventScreen(state, onEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Both string-typed kinds, 22 and 25, use the state slot for text. Here the callback
            // slot carries an optional duration option rather than a handler.
            25 -> {
                val durationRange = state as String
                val durationOption = callback as PracticeOptions.DurationOption?
                val modifier = modifier as Modifier?
                DurationRangeChip(durationRange, durationOption, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            // Kind 26 expects a MelleRaEventHandler in the callback slot instead of the
            // EventCallback used by the other event screens.
            26 -> {
                val state = state as WelcomeExplanationState
                val onEvent = callback as MelleRaEventHandler
                val modifier = modifier as Modifier?
                ViewModelScreen(state, onEvent, modifier, composer, updateChangedFlags(changedFlags or 1))
            }

            else -> {
                // Every kind not matched above lands here, so state must be a non-null
                // SocialShareApp and callback a ShareClickHandler, or the casts throw.
                val socialShareApp = state as SocialShareApp
                val onClick = callback as ShareClickHandler
                val modifier = modifier as Modifier?
                SocialButton(socialShareApp, onClick, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
        }
        // Function2 requires a result, and the restart contract uses none, so Unit is returned
        // after any branch.
        return Unit
    }

}

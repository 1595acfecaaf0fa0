/*
 * Keeps the arguments of one composable call so that call can be run again later with a fresh
 * composer. An instance stores two untyped values, a modifier, the original changed flags and a
 * kind number. When invoked, it switches on kind, casts the two values to the types that
 * composable needs, and calls it with the stored modifier, the given composer and flags recomputed
 * from the stored value. The kind chosen at construction must match what is stored in first and
 * second, because the types are checked only when invoke runs.
 */
package app.guides3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.consent.state.SolteBexSettings
import app.compose.lambda.ConfirmLayout
import app.course.player.PlayerControls
import app.course.player2.CourseVideoPlayerState
import app.course.preview.LessonDetails
import app.course.preview.showLessonResult
import app.course.preview.showLessonState
import app.welbevio.Content
import app.effects.SwitchLambda
import app.gender.ExperienceLevel
import app.music.MusicDialogState
import app.music.throttledButton
import app.onboarding.ActionCallback
import app.plan.ui2.DurationChart
import app.plan.ui2.DurationSection
import app.plan.ui2.OptionCard
import app.plan.ui2.StepsHeader
import app.plan.ui2.TitlesSummary
import app.playback.ui.VideoProgressBar
import app.question.YesNoDialog
import app.reminder.concurrency.WeekdaySelector
import app.settings.plan.DurationPicker
import app.settings.plan.NavigationActions
import app.settings.plan.PracticeDurationPicker
import app.ui.ReferenceCallback
import app.ui.state.CourseFinishState
import app.ui.strings.UiText
import app.ui5.StateContent
import app.ui5.showIconButton
import app.ui6.MessageWithActions
import app.ui6.ShareButton
import app.ui6.exerciseItem
import app.ui6.renderContent
import app.ui6.renderScreenContent
import activity.ui.ProblemZonesBScreenData
import activity.ui.StatsHeader
import app.workout.player.OblaNiaState
import course.preview.CoursePreviewState
import course.preview.LessonItem
import bridelix.preview.BrideLixPreviewState
import guides.state.GuidesBState
import onboarding6.OnboardingScreen
import onboarding6.OnboardingViewModel
import pose.RecommendedPoseModel
import reminder.state.ReminderManagerState
import screens.StateScreen
import screens.ThemedScreen
import zenvetec.ChoosePlanState

/**
 * Recomposition callback: calls again the composable selected by [kind] with the captured
 * arguments, the given composer and the updated [changed] flags.
 */
internal class RecomposeLambda(val first: Any?, val second: Any?, val modifier: Modifier, val changed: Int, val kind: Int) :
    Function2<Composer, Int, Unit> {

    /**
     * Takes the modifier before the second value and requires that value to be a
     * CallbackDispatcher. It only reorders the arguments into the primary constructor, so the
     * dispatcher lands in second. From there it is cast back by the kinds that expect one: 4, 5,
     * 6, 9, 10, 14, 19 and the else branch.
     */
    constructor(first: Any?, modifier: Modifier, second: CallbackDispatcher, changed: Int, kind: Int) :
        this(first, second, modifier, changed, kind)

    /**
     * Function types and generic collections are checked only against their erased class at
     * runtime. A cast to (GuideIntent) -> Unit therefore accepts any one-argument function, and a
     * cast to List<HighlightClusters> accepts any List. A mismatch surfaces later, when the value
     * is actually used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the stored flags before the Compose runtime's updateChangedFlags
        // adjusts them: changed = 4 becomes 5, while changed = 5 stays 5.
        val flags = updateChangedFlags(changed or 1)
        // Kinds 0 to 28 each select one composable, and any other value, negative or above 28,
        // reaches the else branch. A wrong type in first or second throws at its cast, and null
        // fails for every non-nullable target; only kinds 7, 11 and 20 use nullable casts.
        when (kind) {
            // The intent callback is checked only as a one-argument function, so a lambda built
            // for another intent type fails when it is first called, not here.
            0 -> GuidesScaffold(
                state = first as GuidesBState,
                onNewEvent = second as (GuideIntent) -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            1 -> GuidesItem(
                model = first as GuidesBState.GuideProduct,
                onClick = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            // Kinds 2 and 3 cast to identical types, so only the kind number decides between
            // StateScreen and ThemedScreen, and swapping them raises no cast error.
            2 -> StateScreen(
                uiState = first as ReminderManagerState,
                onNewEvent = second as ReferenceCallback,
                modifier = modifier,
                composer,
                flags,
            )
            3 -> ThemedScreen(
                uiState = first as ReminderManagerState,
                onNewEvent = second as ReferenceCallback,
                modifier = modifier,
                composer,
                flags,
            )
            4 -> renderContent(
                state = first as CourseFinishState,
                onNewEvent = second as CallbackDispatcher,
                modifier = modifier,
                composer,
                flags,
            )
            // Kotlin allows positional composer and flags after named arguments only when each
            // named argument sits in its own position. The argument order in every branch
            // therefore mirrors the target's parameter list, which is why kind 5 places modifier
            // before the callback.
            5 -> renderScreenContent(
                state = first as BrideLixPreviewState,
                modifier = modifier,
                onNewEvent = second as CallbackDispatcher,
                composer,
                flags,
            )
            6 -> throttledButton(
                state = first as MusicDialogState,
                onEvent = second as CallbackDispatcher,
                modifier = modifier,
                composer,
                flags,
            )
            // The nullable cast lets a null play id through for kind 7, while a value of another
            // type still fails.
            7 -> ShareButton(
                playId = first as String?,
                onShareClick = second as ActionCallback,
                modifier = modifier,
                composer,
                flags,
            )
            8 -> showIconButton(
                icon = first as w0.c_2,
                onClick = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            9 -> StateContent(
                state = first as OblaNiaState,
                onEvent = second as CallbackDispatcher,
                modifier = modifier,
                composer,
                flags,
            )
            10 -> Content(
                state = first as CoursePreviewState,
                onNewEvent = second as CallbackDispatcher,
                modifier = modifier,
                composer,
                flags,
            )
            // A null results list is accepted here, and any non-null List passes whatever its
            // elements are.
            11 -> LessonDetails(
                description = first as UiText,
                results = second as List<FinalEvaluationDialogManager>?,
                modifier = modifier,
                composer,
                flags,
            )
            12 -> showLessonState(
                state = first as LessonItem,
                modifier = modifier,
                onNewEvent = second as (Any?) -> Unit,
                composer,
                flags,
            )
            // Kind 12 takes any LessonItem, but kind 13 demands the FilledLesson subtype, so a
            // plain LessonItem passed with kind 13 throws at this cast.
            13 -> showLessonResult(
                state = first as LessonItem.FilledLesson,
                modifier = modifier,
                onNewEvent = second as (Any?) -> Unit,
                composer,
                flags,
            )
            14 -> PlayerControls(
                state = first as CourseVideoPlayerState,
                onNewEvent = second as CallbackDispatcher,
                modifier = modifier,
                composer,
                flags,
            )
            15 -> StatsHeader(
                screenData = first as ProblemZonesBScreenData,
                selected = second as List<HighlightClusters>,
                modifier = modifier,
                composer,
                flags,
            )
            // Kinds 16 and 24 both take a PlanDuration, so the kind number alone picks which
            // composable receives it.
            16 -> DurationPicker(
                currentDuration = first as SolteBexSettings.PlanDuration,
                onSave = second as (SolteBexSettings.PlanDuration) -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            // The value is checked only as a Set, so a set holding other element types is accepted
            // here.
            17 -> WeekdaySelector(
                currentProblemZones = first as Set<TrainingData>,
                onSave = second as NavigationActions,
                modifier = modifier,
                composer,
                flags,
            )
            18 -> PracticeDurationPicker(
                currentDuration = first as SolteBexSettings.PracticeDuration,
                onSave = second as (SolteBexSettings.PracticeDuration) -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            19 -> VideoProgressBar(
                videoTimeProgress = first as String,
                onNewEvent = second as CallbackDispatcher,
                modifier = modifier,
                composer,
                flags,
            )
            // Kind 20 is the only click callback cast as nullable; every other onClick branch
            // requires a non-null function.
            20 -> exerciseItem(
                poseModel = first as RecommendedPoseModel,
                modifier = modifier,
                onClick = second as (() -> Unit)?,
                composer,
                flags,
            )
            21 -> StepsHeader(
                level = first as ExperienceLevel,
                onClick = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            22 -> DurationChart(
                duration = first as SolteBexSettings.PracticeDuration,
                onClick = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            23 -> OptionCard(
                planType = first as PlanType,
                onClick = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            24 -> DurationSection(
                planDuration = first as SolteBexSettings.PlanDuration,
                onClick = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            25 -> TitlesSummary(
                problemZones = first as List<TrainingData>,
                onClick = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            26 -> MessageWithActions(
                title = first as String,
                modifier = modifier,
                onClick = second as SwitchLambda,
                composer,
                flags,
            )
            // The first value is a view model, which this instance keeps referenced for as long as
            // the callback itself is kept.
            27 -> OnboardingScreen(
                onBoardingViewModel = first as OnboardingViewModel,
                backToGetStartedScreen = second as () -> Unit,
                modifier = modifier,
                composer,
                flags,
            )
            // Kind 28 shares the String title of kind 26 but expects a (Boolean) -> Unit answer
            // callback instead of a SwitchLambda.
            28 -> YesNoDialog(
                title = first as String,
                modifier = modifier,
                onAnswer = second as (Boolean) -> Unit,
                composer,
                flags,
            )
            else -> ConfirmLayout(
                state = first as ChoosePlanState,
                onNewEvent = second as CallbackDispatcher,
                modifier = modifier,
                composer,
                flags,
            )
        }
    }
}

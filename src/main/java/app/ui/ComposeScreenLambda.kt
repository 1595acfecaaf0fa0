/*
 * Stores the arguments of a composable call so that call can be repeated later, and repeats it
 * when invoked with a Composer. The four untyped slots and the id are set once at construction and
 * never change. The typed secondary constructors may store their arguments in a different slot
 * order from their parameters, and invoke puts them back in the callee's order. invoke reads the
 * id, casts each slot back to the type that callee expects and passes on flags derived from the
 * stored bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.answer.AnswerOption
import app.billing.purchase.PaymentScreenState
import app.billing.ui.ScreenContent
import app.billing.ui.ScreenState
import app.booking.ui.showTitleSection
import app.components.ActionCard
import app.components.CardSelectionList
import app.ui6.FactScreen
import app.components.InfoRow
import app.components.TimePickerField
import app.components.screenPicker
import app.components.showDialog
import app.components.titledOptions
import app.dialogs.DialogAction
import app.dialogs.DialogData
import app.fitness.level.showResult
import app.fitness.result.TwoAnswerOptions
import app.gender.ExperienceLevel
import app.guides3.CallbackDispatcher
import app.info.iconLabel
import app.mapping3.SummaryItem
import app.music.MusicDialogState
import app.music.optionGrid
import app.music.settingsContent
import app.navigation2.ImageData
import app.onboarding.tags.tagList
import onboarding4.FlexibilityLevel
import app.onboarding4.OptionSelection
import onboarding6.OnBoardingScreen
import app.onboarding6.OnboardingHost
import onboarding6.OnboardingViewModel
import onboarding7.OnboardingScreenDestination
import app.plan.settings.OptionRow
import app.plan.settings.PlanContent
import app.plan.ui.DatePickerScreen
import app.plan5.ObmeTiaState
import app.plan5.PlanSource
import app.playlist.PlaylistTrack
import app.products.ProductTitleProvider
import account.PersonalDetailsState
import app.reminders.StrategyItem
import app.reminders.ui.drawReminderItem
import app.result.ResultData
import app.session.AccountChooserContent
import app.stats.showTextChip
import app.ui6.WorkoutSummary
import app.summary.WorkoutSummaryState
import profile.ProfileFieldUpdater
import app.time.TimeSelectedListener
import app.ui.connectivity.ActionDispatcher
import app.ui.products.ProductsContent
import app.ui.profile.PersonalDetailField
import app.ui.profile.ProfileDialogType
import app.ui.profile.SheetLaunchAction
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import Nh.WorkoutComplete
import app.yoga.SelectionList
import app.booking.ui.SessionDurationUpdater
import app.yoga.model.YogaTypes
import java.time.LocalDate
import java.time.LocalTime

/**
 * Лямбда перезапуска для нескольких composable-функций: [id] выбирает вызываемую
 * функцию, остальные поля хранят её аргументы, [changedBits] — исходный `$changed`.
 */
class ComposeScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val changedBits: Int,
    val id: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Stores onNewEvent in third and modifier in fourth, so fourth holds the Modifier here as it
     * does for most ids; branch 3 passes them back in TwoAnswerOptions's order, modifier before
     * handler.
     */
    constructor(
        firstAnswer: AnswerOption,
        secondAnswer: AnswerOption,
        modifier: Modifier,
        onNewEvent: NewEventHandler,
        changed: Int,
    ) : this(firstAnswer, secondAnswer, onNewEvent, modifier, changed, 3)

    /**
     * Stores title, onNewEvent, icon and modifier in slots one to four; branch 18 passes third,
     * first, second, fourth to restore icon, title, dispatcher, modifier.
     */
    constructor(
        icon: ImageData?,
        title: UiText,
        onNewEvent: CallbackDispatcher,
        modifier: Modifier,
        changed: Int,
    ) : this(title, onNewEvent, icon, modifier, changed, 18)

    /**
     * Swaps the first two arguments into the slots, value in first and title in second; branch 22
     * passes second then first, so OptionRow still gets title before value.
     */
    constructor(
        title: ResourceString,
        value: UiText,
        onClick: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(value, title, onClick, modifier, changed, 22)

    /**
     * Stores wellDoneText in first, result in second and fitnessLevel in third; branch 8 passes
     * second, third, first to restore the parameter order.
     */
    constructor(
        result: ResultData?,
        fitnessLevel: ExperienceLevel,
        wellDoneText: UiText,
        modifier: Modifier,
        changed: Int,
    ) : this(wellDoneText, result, fitnessLevel, modifier, changed, 8)

    /**
     * Keeps the arguments in parameter order, so fourth holds openPreviousScreen rather than a
     * Modifier; branch 25 casts it back to a function.
     */
    constructor(
        destination: OnboardingScreenDestination?,
        saveableStateHolder: h0.f_2,
        backToGetStartedScreen: () -> Unit,
        openPreviousScreen: () -> Unit,
        changed: Int,
    ) : this(destination, saveableStateHolder, backToGetStartedScreen, openPreviousScreen, changed, 25)

    /**
     * Stores text, style, contentPadding and modifier in slots one to four; branch 10 passes
     * first, fourth, second, third, putting modifier second as showTextChip takes it.
     */
    constructor(
        text: String,
        modifier: Modifier,
        style: S0.l0_2?,
        contentPadding: F.r0_2?,
        changed: Int,
    ) : this(text, style, contentPadding, modifier, changed, 10)

    /**
     * The changed argument from the caller is not used; every branch gets flags built only from
     * changedBits captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the stored bits before updateChangedFlags adjusts them. Under Compose's
        // $changed convention, bit 0 makes the repeated call run instead of being skipped. For
        // example, stored bits 6 become 7 before the update.
        val changedFlags = updateChangedFlags(changedBits or 1)
        // Ids 0 to 28 have their own branches, and any other value, such as 29 or -1, reaches
        // tagList. A slot whose object is not of the cast type makes that cast throw. Casts to
        // generic or function types only check the raw class, so a wrong element or parameter type
        // fails later, where the value is used.
        when (id) {
            // Ids without a typed constructor come from the primary constructor, which stores the
            // arguments in the callee's order.
            0 -> TitledItem(first as UiText, second as UiText, third as ImageData, fourth as Modifier, composer, changedFlags)
            1 -> screenPicker(first as Array<FlexibilityLevel>, second as FlexibilityLevel?, third as (FlexibilityLevel) -> Unit, fourth as Modifier, composer, changedFlags)
            2 -> CardSelectionList(first as List<*>, second as WorkoutComplete, third as (Any?) -> Unit, fourth as Modifier, composer, changedFlags)
            3 -> TwoAnswerOptions(first as AnswerOption, second as AnswerOption, fourth as Modifier, third as NewEventHandler, composer, changedFlags)
            // Only the date slot is cast to a nullable type, so only it may hold null.
            4 -> DatePickerScreen(first as LocalDate?, second as (LocalDate) -> Unit, third as () -> Unit, fourth as Modifier, composer, changedFlags)
            5 -> iconLabel(first as ResourceString, second as String, third as Painter, fourth as Modifier, composer, changedFlags)
            6 -> WorkoutSummary(first as WorkoutSummaryState, second as () -> Unit, third as () -> Unit, fourth as Modifier, composer, changedFlags)
            // Here fourth is a SheetLaunchAction and no Modifier is passed.
            7 -> PersonalDetailField(first as PersonalDetailsState, second as (Any?) -> Unit, third as ProfileDialogType, fourth as SheetLaunchAction, composer, changedFlags)
            8 -> showResult(second as ResultData?, third as ExperienceLevel, first as UiText, fourth as Modifier, composer, changedFlags)
            // first is the receiver the function is called on, and the other slots are its
            // arguments.
            9 -> (first as AccountChooserContent).AccountChooser(second as () -> Unit, third as () -> Unit, fourth as Modifier, composer, changedFlags)
            10 -> showTextChip(first as String, fourth as Modifier, second as S0.l0_2?, third as F.r0_2?, composer, changedFlags)
            11 -> TimePickerField(first as UiText, second as LocalTime, third as TimeSelectedListener, fourth as Modifier, composer, changedFlags)
            12 -> showDialog(first as DialogData, second as DialogAction, third as DialogAction, fourth as Modifier, composer, changedFlags)
            // fourth is cast to Y.r0_2 rather than Modifier.
            13 -> FactScreen(first as () -> Unit, second as () -> Unit, third as () -> Unit, fourth as Y.r0_2, composer, changedFlags)
            14 -> ActionCard(first as () -> Unit, second as () -> Unit, third as () -> Unit, fourth as Modifier, composer, changedFlags)
            15 -> drawReminderItem(first as StrategyItem.Time, second as () -> Unit, third as (Boolean) -> Unit, fourth as Modifier, composer, changedFlags)
            16 -> optionGrid(first as List<*>, second as PlaylistTrack, third as (Any?) -> Unit, fourth as Modifier, composer, changedFlags)
            17 -> settingsContent(first as MusicDialogState, second as CallbackDispatcher, third as () -> Unit, fourth as Modifier, composer, changedFlags)
            // Reordering slots back from the constructor that takes icon, title, onNewEvent.
            18 -> showTitleSection(third as ImageData?, first as UiText, second as CallbackDispatcher, fourth as Modifier, composer, changedFlags)
            19 -> ScreenContent(first as ScreenState, second as ActionDispatcher, third as g0.b_2, fourth as Modifier, composer, changedFlags)
            20 -> InfoRow(first as Painter, second as ResourceString, third as ResourceString, fourth as Modifier, composer, changedFlags)
            21 -> ProductsContent(first as PaymentScreenState, second as List<*>, third as ProductTitleProvider, fourth as Modifier, composer, changedFlags)
            // second and first are passed in swapped order to undo the swap made by the
            // constructor that takes title and value.
            22 -> OptionRow(second as ResourceString, first as UiText, third as () -> Unit, fourth as Modifier, composer, changedFlags)
            23 -> PlanContent(first as PlanSource, second as ObmeTiaState, third as (Any?) -> Unit, fourth as Modifier, composer, changedFlags)
            24 -> titledOptions(first as String, second as OptionSelection?, third as CallbackDispatcher, fourth as Modifier, composer, changedFlags)
            // Both function slots are passed straight through, and no Modifier is passed.
            25 -> OnboardingHost(first as OnboardingScreenDestination?, second as h0.f_2, third as () -> Unit, fourth as () -> Unit, composer, changedFlags)
            26 -> OnBoardingScreen(first as OnboardingViewModel, second as () -> Unit, third as () -> Unit, fourth as Modifier, composer, changedFlags)
            27 -> SummaryItem(first as Painter, second as String, third as String, fourth as Modifier, composer, changedFlags)
            // first is cast to Ij.c_2, and the duration updater sits in third.
            28 -> SelectionList(first as Ij.c_2, second as YogaTypes.Type, third as SessionDurationUpdater, fourth as Modifier, composer, changedFlags)
            else -> tagList(first as List<*>, second as List<*>, third as ProfileFieldUpdater, fourth as Modifier, composer, changedFlags)
        }
    }
}

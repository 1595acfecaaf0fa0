/*
 * Stores the arguments of one composable call and replays that call when invoked, with kind
 * choosing among fourteen targets: kinds 0 to 12 plus a fallback. All four constructors fill the
 * same five fields. Most store the data object in content and a Modifier in target. The
 * state-and-handler constructor instead fixes kind 10, puts the state in target and puts the
 * handler in content. SwitchItem registers a kind 0 instance as its restart block, so it can be
 * called again with the same checked value, callback and flags.
 */
package app.ui.settings

import billing.SubscriptionModels.SubscriptionItem
import app.calendar2.CalendarDay
import control.ContentController
import course.preview.CoursePreviewState
import coursepreview.CoursePreviewViews
import app.guides3.CallbackDispatcher
import app.ui.ReferenceCallback
import app.onboarding13.HeightPickerState
import height.HeightPickerViews
import app.legal3.LegalPopupKt
import music.MusicTrackModel
import app.keys.NotificationPromptKt
import app.listitem.OnBoardingBackHandlerState
import app.music.SettingsComponents
import app.ui.products.PaywallCardsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import runtime.MutableState2
import app.ui5.ScreenComposables
import app.onboarding8.StartViewModel
import toggle.ToggleSource
import androidx.compose.ui.Modifier
import app.onboarding14.WeightPickerState
import app.ui6.CalendarComposablesKt
import widgets.ControllerViews
import app.ui6.ScopeUtils
import app.ui6.WeightPickerKt
import workout.CompletedWorkout
import app.activity2.WorkoutComponents

// Re-runs one of several composables with its captured arguments; `kind` selects which one.
class RecomposeUpdater : Function2<Composer, Int, Unit> {
    /**
     * The fields are read-only after construction. content and target are typed Any and are cast
     * back inside invoke.
     */
    val kind: Int
    val content: Any
    val enabled: Boolean
    val target: Any
    val changedFlags: Int

    /**
     * Uses the same field mapping as the enabled-first constructor below. Only the parameter order
     * differs, and the caller supplies kind.
     */
    constructor(content: Any, enabled: Boolean, modifier: Modifier, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.content = content
        this.enabled = enabled
        this.target = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Kind is fixed at 10, the only branch whose target is not a Modifier.
     */
    constructor(state: OnBoardingBackHandlerState, enabled: Boolean, handler: Function0<Unit>, changedFlags: Int) {
        this.kind = 10
        this.target = state
        this.enabled = enabled
        this.content = handler
        this.changedFlags = changedFlags
    }

    constructor(enabled: Boolean, content: Any, modifier: Modifier, changedFlags: Int, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.content = content
        this.target = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Kind is fixed at 0, which selects the SwitchItem branch in invoke. SwitchItem builds this
     * instance from its own checked value, modifier, callback and incoming flags.
     */
    constructor(enabled: Boolean, modifier: Modifier, onNewEvent: ReferenceCallback, changedFlags: Int) {
        this.kind = 0
        this.enabled = enabled
        this.target = modifier
        this.content = onNewEvent
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming `changed` is not used. Every branch gets the stored flags with the low bit
        // set, passed through ComposerKt.updateChangedFlags.
        val next = ComposerKt.updateChangedFlags(changedFlags or 1)
        // Each branch casts content and target to the types its composable takes. The kind must
        // therefore agree with the constructor arguments, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val w = content as ReferenceCallback
                // `enabled` is passed as SwitchItem's checked argument.
                SwitchItem(enabled, target as Modifier, w, composer, next)
            }
            1 -> {
                val w = content as MusicTrackModel
                SettingsComponents.optionRow(w, enabled, target as Modifier, composer, next)
            }
            2 -> {
                val w = content as MutableState2
                ScreenComposables.ProgressBar(w, enabled, target as Modifier, composer, next)
            }
            3 -> {
                val w = content as SubscriptionItem
                PaywallCardsKt.PriceDetails(w, enabled, target as Modifier, composer, next)
            }
            4 -> {
                val w = content as ContentController
                ControllerViews.ControllerView(w, enabled, target as Modifier, composer, next)
            }
            5 -> {
                val w = content as CoursePreviewState.Header
                CoursePreviewViews.HeaderSection(w, enabled, target as Modifier, composer, next)
            }
            6 -> {
                val w = content as CallbackDispatcher
                ScopeUtils.eventToggle(enabled, w, target as Modifier, composer, next)
            }
            7 -> {
                val w = content as CompletedWorkout
                WorkoutComponents.WorkoutSummaryCard(enabled, w, target as Modifier, composer, next)
            }
            8 -> {
                val w = content as CalendarDay
                CalendarComposablesKt.DayCell(w, enabled, target as Modifier, composer, next)
            }
            9 -> {
                val w = content as StartViewModel
                NotificationPromptKt.NotificationPrompt(w, enabled, target as Modifier, composer, next)
            }
            10 -> {
                val i = target as OnBoardingBackHandlerState
                val w = content as Function0<Unit>
                // The stored state is the receiver here, and the handler is the lambda it
                // installs.
                i.installBackHandler(enabled, w, composer, next)
            }
            11 -> {
                val w = content as HeightPickerState
                HeightPickerViews.HeightPicker(enabled, w, target as Modifier, composer, next)
            }
            12 -> {
                val w = content as WeightPickerState
                WeightPickerKt.ValuePickerRow(w, enabled, target as Modifier, composer, next)
            }
            else -> {
                val w = content as ToggleSource
                LegalPopupKt.AcceptCheckbox(enabled, w, target as Modifier, composer, next)
            }
        }
    }
}

/*
 * Zero-argument click handler that maps a numeric kind to one fixed event and passes it to the
 * onEvent callback it captured. The kind never changes after construction, so each call of one
 * instance sends an equal event, and the instance can be attached to a control and fired again and
 * again. The events cover player, plan, planning, history, preview and question screens. Because
 * the callback takes Any, receivers must tell the events apart by their type.
 */
package app.ui5

import app.course.player2.PlayerNewEvent
import app.history.events.OnExploreClicked
import app.history.events.OnReload
import app.plan5.ClickChoosePlan
import app.plan5.ClickPlanDuration
import app.plan5.ClickPracticeDuration
import app.plan5.ClickZenveRia
import app.plan5.ClickSavasana
import app.plan5.ClickYogaLevel
import app.plan5.RetryLoading
import app.question.YesNoOption
import app.workout.player.OnCloseButtonClick
import app.workout.player.OnCloseOverlayClick
import app.workout.player.ExitBigScreenCancel
import app.workout.player.OnForceQuit
import app.workout.player.PlayerAction
import app.workout.player.OnBackPress
import app.workout.player.PlayerEvent2
import planning.OnClickElement
import planning.PlanningDone
import planning.UiElement
import course.preview.PreviewStart

// kind selects which event is passed to the callback.
class EventDispatcher(private val kind: Int, private val onEvent: (Any) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 is the only kind that wraps a PlayerAction; it asks the player to move
            // forward to the next exercise.
            0 -> onEvent(PlayerEvent2.OnPlayerAction(action = PlayerAction.FORWARD_EXERCISE))
            1 -> onEvent(OnForceQuit)
            // Kinds 2, 3 and 6 all send OnCloseOverlayClick, so callers that use different kinds
            // here cannot be told apart.
            2 -> onEvent(OnCloseOverlayClick)
            3 -> onEvent(OnCloseOverlayClick)
            4 -> onEvent(OnBackPress)
            5 -> onEvent(ExitBigScreenCancel)
            6 -> onEvent(OnCloseOverlayClick)
            7 -> onEvent(OnCloseButtonClick)
            8 -> onEvent(ClickYogaLevel)
            9 -> onEvent(ClickZenveRia)
            10 -> onEvent(ClickChoosePlan)
            11 -> onEvent(ClickPlanDuration)
            12 -> onEvent(ClickPracticeDuration)
            13 -> onEvent(ClickSavasana)
            14 -> onEvent(RetryLoading)
            15 -> onEvent("")
            16 -> onEvent(PreviewStart)
            17 -> onEvent(PlayerNewEvent)
            // Kinds 18 to 24 all send OnClickElement and differ only in which UiElement they name.
            18 -> onEvent(OnClickElement(element = UiElement.PlanActive))
            19 -> onEvent(OnClickElement(element = UiElement.Level))
            20 -> onEvent(OnClickElement(element = UiElement.PracticeDuration))
            21 -> onEvent(OnClickElement(element = UiElement.TargetAreas))
            22 -> onEvent(OnClickElement(element = UiElement.PlanType))
            23 -> onEvent(OnClickElement(element = UiElement.PlanDuration))
            24 -> onEvent(OnClickElement(element = UiElement.Savasana))
            25 -> onEvent(PlanningDone)
            26 -> onEvent(OnReload)
            27 -> onEvent(OnExploreClicked)
            // Kind 28 sends NO. Every unmatched value, meaning 29 and above or any negative
            // number, falls through to YES.
            28 -> onEvent(YesNoOption.NO)
            else -> onEvent(YesNoOption.YES)
        }
    }
}

/*
 * Turns a fixed integer kind into a ready-made value for a shared callback, so one no-argument
 * function class can serve clicks from quiz, activity, feedback, settings, account, tutorial,
 * guide and player screens. Each invocation sends exactly one value and keeps no state. The
 * callback takes Any, so the receiver must match on what arrives.
 */
package app.events

import app.rentetix.ActivityCloseEvent
import app.rentetix.ActivityContinueEvent
import app.rentetix.ActivityFinishEvent
import app.rentetix.ActivityRetryEvent
import app.quiz2.QuizIntroEvent
import app.quiz3.QuizNextEvent
import app.quiz3.QuizPreviousEvent
import app.settings.items.OnEmailClick
import ui.complete.PlanStatsIdle
import ui.complete.PlanStatsNextLevel
import ui.complete.PlanStatsSameLevel
import app.ui.profile.DeleteDialogType
import app.workout.feedback.CloseEvent
import app.workout.feedback.ContinueEvent
import app.workout.feedback.ShareEvent
import app.workout.player.PlayerAction
import app.workout.player.PlayerEvent2
import app.workout.player.QuitBigScreen
import account.AccountActionDelete
import account.OnDeleteData
import account.OnDiscardChanges
import account.OnOpenDeleteAccountScreen
import account.OnPublicId
import tutorial.action.OnAddTutorialClick
import tutorial.action.OnCloseClick
import tutorial.action.OnNoThanksClick
import guides.state.GuideNextEvent
import guides.state.GuideShownEvent
import guides.state.GuideSkipEvent

// Sends the fixed event selected by kind to the callback
class EventInvoker(val kind: Int, val callback: (Any) -> Unit) : Function0<Unit> {
    /**
     * Kinds 0 to 28 each map to one value; for example, kind 12 sends
     * DeleteDialogType.DialogDownloadData. Any kind outside that range, including negative ones,
     * falls through to the player rewind event.
     */
    override fun invoke() {
        when(kind) {
            0 -> callback(QuizIntroEvent)
            1 -> callback(QuizNextEvent)
            2 -> callback(QuizPreviousEvent)
            3 -> callback(ActivityCloseEvent)
            4 -> callback(ActivityContinueEvent)
            5 -> callback(ActivityRetryEvent)
            6 -> callback(ActivityFinishEvent)
            7 -> callback(CloseEvent)
            8 -> callback(ShareEvent)
            9 -> callback(ContinueEvent)
            10 -> callback(OnEmailClick)
            11 -> callback(PlanStatsIdle)
            12 -> callback(DeleteDialogType.DialogDownloadData)
            13 -> callback(OnDiscardChanges)
            14 -> callback(OnDeleteData)
            15 -> callback(AccountActionDelete)
            16 -> callback(OnOpenDeleteAccountScreen)
            17 -> callback(PlanStatsNextLevel)
            18 -> callback(PlanStatsSameLevel)
            19 -> callback(OnPublicId)
            20 -> callback(OnCloseClick)
            21 -> callback(OnAddTutorialClick)
            22 -> callback(OnNoThanksClick)
            23 -> callback(GuideShownEvent)
            24 -> callback(GuideNextEvent)
            25 -> callback(GuideSkipEvent)
            // Kinds 26 and 27 send plain Float values rather than event objects, so the receiver
            // must also handle a Float.
            26 -> callback(0.0f)
            27 -> callback(1.0f)
            28 -> callback(QuitBigScreen)
            else -> callback(PlayerEvent2.PlayerActionEvent(PlayerAction.REWIND_EXERCISE))
        }
    }
}

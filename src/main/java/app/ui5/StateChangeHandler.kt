/*
 * A single callback whose kind picks what it does with its argument. Kind 0 takes a ChannelScope
 * and closes the video, handles pending work, or toggles the interrupt overlay. Kind 1 stores the
 * ChannelScope as the tutorial controller and installs a kind-2 handler as its callback. Kind 2
 * turns playback auto-resume back on.
 */
package app.ui5

import util.functions.ChannelScope
import app.mvi.StateViewModel
import app.workout.player.PlayerEvent2
import app.workout.player.PlayerEvent
import app.workout.player.InterruptOverlay
import app.workout.player.NoneOverlay
import app.workout.player.WorkoutPhase
import app.workout.player.OblaNiaState

class StateChangeHandler(
    private val transaction: StateViewModel<OblaNiaState, PlayerEvent2, PlayerEvent>.Transaction,
    private val viewModel: VideoViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * This constructor always builds kind 2; kind 1 uses it for the callback it installs.
     */
    constructor(viewModel: VideoViewModel, transaction: StateViewModel<OblaNiaState, PlayerEvent2, PlayerEvent>.Transaction) :
        this(transaction, viewModel, 2)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as ChannelScope
                // The checks run in order: an Initial phase closes the video even when work is
                // pending, and the overlay only toggles when nothing is pending.
                if (transaction.currentState().resolveLoadingState() == WorkoutPhase.Initial) {
                    viewModel.closeVideo(transaction)
                } else if (scope.hasPending()) {
                    scope.handlePending()
                } else if (transaction.currentState().currentOverlay == InterruptOverlay) {
                    viewModel.switchOverlay(transaction, NoneOverlay)
                } else {
                    viewModel.switchOverlay(transaction, InterruptOverlay)
                }
            }
            1 -> {
                val scope = arg as ChannelScope
                // The controller is stored in state before its callback is set.
                transaction.modify { copy(tutorialController = scope) }
                scope.callback = StateChangeHandler(viewModel, transaction)
            }
            else -> viewModel.setPlaybackAutoResume(transaction, true)
        }
    }
}

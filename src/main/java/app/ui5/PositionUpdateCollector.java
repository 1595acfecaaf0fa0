/*
 * Forwards every collected PlayerUiState into the transaction as a StateUpdate and stops the view
 * model's sessionTimer once playback reports a non-zero position.
 */
package app.ui5;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import app.mvi.StateViewModel;
import app.playback.PlayerUiState;
import app.reducers.StateUpdate;
import app.ui6.ImageUtils;
import kotlin.Unit;

public final class PositionUpdateCollector implements FlowCollector {
    public final /* synthetic */ StateViewModel.Transaction sink;
    public final /* synthetic */ VideoViewModel player;

    public PositionUpdateCollector(VideoViewModel videoViewModel, StateViewModel.Transaction transaction) {
        this.player = videoViewModel;
        this.sink = transaction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        PlayerUiState playerUiState = (PlayerUiState) obj;
        // A position of 0 leaves the timer running, and every later non-zero emission calls stop
        // again; the state is forwarded in both cases.
        if (playerUiState.getProgress().getPosition() != 0) {
            this.player.sessionTimer.stop();
        }
        StateUpdate update = new StateUpdate(playerUiState, 2);
        this.sink.modify(update);
        return Unit.INSTANCE;
    }
}

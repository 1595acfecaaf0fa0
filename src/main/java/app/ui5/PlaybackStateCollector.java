/*
 * On each Unit emission, ends the workout session unless the transaction's current OblaNiaState
 * has generalLoading set. In that case it stops playbackTimer, reports the end with the view
 * model's videoContent and the timer's elapsed value, then launches DelayedEmitContinuation inside
 * the same transaction.
 */
package app.ui5;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import app.mvi.StateViewModel;
import app.ui6.ImageUtils;
import app.workout.player.OblaNiaState;
import kotlin.Unit;

public final class PlaybackStateCollector implements FlowCollector {
    public final /* synthetic */ VideoViewModel owner;
    public final /* synthetic */ StateViewModel.Transaction flow;

    public PlaybackStateCollector(VideoViewModel videoViewModel, StateViewModel.Transaction transaction) {
        this.owner = videoViewModel;
        this.flow = transaction;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        Unit unit = (Unit) obj;
        VideoViewModel videoViewModel = this.owner;
        StateViewModel.Transaction flow = this.flow;
        // While generalLoading is true the emission is dropped and the timer keeps running.
        if (!((OblaNiaState) flow.getState()).generalLoading) {
            // The timer is stopped before its elapsed field is read for the report below.
            videoViewModel.playbackTimer.stop();
            WorkoutSessionUtils.reportWorkoutEnd(videoViewModel, false, videoViewModel.videoContent, videoViewModel.playbackTimer.elapsed);
            StateViewModel.launchInTransaction(videoViewModel, flow, null, true, null, new DelayedEmitContinuation(videoViewModel, null), 5);
        }
        return Unit.INSTANCE;
    }
}

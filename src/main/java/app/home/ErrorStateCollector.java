/*
 * Collects PlaybackState values and calls pausePlayback on the owning PlayerViewModel whenever the
 * state code is 4. All other codes are ignored.
 */
package app.home;

import kotlin.Unit;

import app.playback.PlaybackState;

public final class ErrorStateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel owner;

    public ErrorStateCollector(PlayerViewModel playerViewModel) {
        owner = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // Only the exact value 4 pauses, and each repeated 4 calls pausePlayback again.
        if (((PlaybackState) obj).getPlaybackState() == 4) {
            int i = PlayerViewModel.START_INDEX;
            owner.pausePlayback();
        }
        return Unit.INSTANCE;
    }

}

/*
 * Collects VideoSize values and writes each one into the videoSize slot of PlayerViewModel's
 * RawState flow, with every other field copied unchanged.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import androidx.media3.common.VideoSize;

public final class ConfigUpdateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel viewModel;

    public ConfigUpdateCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // ensureActive throws CancellationException once the collecting job is cancelled, so no
        // state is written after cancellation.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        VideoSize videoSize = (VideoSize) obj;
        MutableStateFlow mutableStateFlow = viewModel.stateFlow;
        Object value;
        // This is a read, copy and compareAndSet loop. If another writer changes the state between
        // getValue and compareAndSet, the copy is rebuilt from the newer value, so that writer's
        // update is kept.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((RawState) value).copy(((RawState) value).getPlaylist(), ((RawState) value).getSelectedMediaItemPosition(), ((RawState) value).getPlaybackInfo(), videoSize, ((RawState) value).getPlaybackState(), ((RawState) value).getTutorialLastBlockIndex(), ((RawState) value).getLoading(), ((RawState) value).getError())));
        return Unit.INSTANCE;
    }

}

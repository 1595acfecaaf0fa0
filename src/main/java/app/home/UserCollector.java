/*
 * Collects PlaybackInfo values and writes each one into the playbackInfo slot of PlayerViewModel's
 * RawState flow, with every other field copied unchanged.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.playback.PlaybackInfo;

public final class UserCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel viewModel;

    public UserCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object result, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Throws CancellationException before the state is touched if the collector's job is no
        // longer active.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        PlaybackInfo state = (PlaybackInfo) result;
        MutableStateFlow mutableStateFlow = viewModel.stateFlow;
        Object value;
        // The loop retries the copy and compareAndSet from the newest state whenever another
        // update lands first.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((RawState) value).copy(((RawState) value).getPlaylist(), ((RawState) value).getSelectedMediaItemPosition(), state, ((RawState) value).getVideoSize(), ((RawState) value).getPlaybackState(), ((RawState) value).getTutorialLastBlockIndex(), ((RawState) value).getLoading(), ((RawState) value).getError())));
        return Unit.INSTANCE;
    }

}

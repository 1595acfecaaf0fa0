/*
 * Collects ErrorState values and writes each one into the error slot of PlayerViewModel's RawState
 * flow, keeping all other fields.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.error.ErrorState;

public final class MessageCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel viewModel;

    public MessageCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Throws CancellationException before the state is read if the collecting job is
        // cancelled.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        ErrorState errorState = (ErrorState) obj;
        MutableStateFlow mutableStateFlow = viewModel.stateFlow;
        Object value;
        // Loops until compareAndSet succeeds against the exact value it copied. A change made
        // meanwhile by another collector is read again and not overwritten.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((RawState) value).copy(((RawState) value).getPlaylist(), ((RawState) value).getSelectedMediaItemPosition(), ((RawState) value).getPlaybackInfo(), ((RawState) value).getVideoSize(), ((RawState) value).getPlaybackState(), ((RawState) value).getTutorialLastBlockIndex(), ((RawState) value).getLoading(), errorState)));
        return Unit.INSTANCE;
    }

}

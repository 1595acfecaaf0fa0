/*
 * Collects Boolean values and stores each one as the loading flag of PlayerViewModel's RawState
 * flow, with every other field copied unchanged.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class LoadingFlagCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel viewModel;

    public LoadingFlagCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // The emitted value has to be a Boolean. Any other type fails the cast with
        // ClassCastException, and a null fails when it is unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow mutableStateFlow = viewModel.stateFlow;
        Object value;
        // The compareAndSet loop starts again from the latest value whenever another writer got in
        // first, so updates made at the same time to other fields are kept.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((RawState) value).copy(((RawState) value).getPlaylist(), ((RawState) value).getSelectedMediaItemPosition(), ((RawState) value).getPlaybackInfo(), ((RawState) value).getVideoSize(), ((RawState) value).getPlaybackState(), ((RawState) value).getTutorialLastBlockIndex(), booleanValue, ((RawState) value).getError())));
        return Unit.INSTANCE;
    }

}

package app.home;

import Rj.b1_2;

import kotlin.Unit;

import z2.s0_2;

public final class ConfigUpdateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel viewModel;

    public ConfigUpdateCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        s0_2 videoSize = (s0_2) obj;
        b1_2 mutableStateFlow = viewModel.stateFlow;
        Object value;
        // Re-reads and rebuilds until l returns true for the value just read, passing the received
        // videoSize. The copy always starts from the value read in that pass.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.l(value, ScreenContentInner.copy(((ScreenContentInner) value), null, null, null, videoSize, null, null, false, null, 247)));
        return Unit.INSTANCE;
    }

}

package app.home;

import Rj.b1_2;

import kotlin.Unit;

import app.error.ErrorState;

public final class MessageCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel viewModel;

    public MessageCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        ErrorState errorState = (ErrorState) obj;
        b1_2 mutableStateFlow = viewModel.stateFlow;
        Object value;
        // Re-reads and rebuilds until l returns true for the value just read, passing the received
        // errorState. The copy always starts from the value read in that pass.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.l(value, ScreenContentInner.copy(((ScreenContentInner) value), null, null, null, null, null, null, false, errorState, 127)));
        return Unit.INSTANCE;
    }

}

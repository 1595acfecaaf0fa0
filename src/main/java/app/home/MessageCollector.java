package app.home;

import Rj.b1_2;

import kotlin.Unit;

import status.ErrorState;

public final class MessageCollector implements Rj.k_2 {
    public final PlayerViewModel viewModel;

    public MessageCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object a(Object obj, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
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

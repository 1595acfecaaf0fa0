package app.home;

import Rj.b1_2;

import kotlin.Unit;

public final class LoadingFlagCollector implements Rj.k_2 {
    public final PlayerViewModel viewModel;

    public LoadingFlagCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object a(Object obj, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
        boolean booleanValue = ((Boolean) obj).booleanValue();
        b1_2 mutableStateFlow = viewModel.stateFlow;
        Object value;
        // Re-reads and rebuilds until l returns true for the value just read, passing the received
        // flag. The copy always starts from the value read in that pass.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.l(value, ScreenContentInner.copy(((ScreenContentInner) value), null, null, null, null, null, null, booleanValue, null, 191)));
        return Unit.INSTANCE;
    }

}

package app.home;

import Rj.b1_2;

import kotlin.Unit;

import app.playback.PlaybackInfo;

public final class UserCollector implements Rj.k_2 {
    public final PlayerViewModel viewModel;

    public UserCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object a(Object result, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
        PlaybackInfo state = (PlaybackInfo) result;
        b1_2 mutableStateFlow = viewModel.stateFlow;
        Object value;
        // Re-reads and rebuilds until l returns true for the value just read, passing the received
        // PlaybackInfo. The copy always starts from the value read in that pass.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.l(value, ScreenContentInner.copy(((ScreenContentInner) value), null, null, state, null, null, null, false, null, 251)));
        return Unit.INSTANCE;
    }

}

package app.home;

import kotlin.Unit;

import app.playback.PlaybackState;

public final class ErrorStateCollector implements Rj.k_2 {
    public final PlayerViewModel owner;

    public ErrorStateCollector(PlayerViewModel playerViewModel) {
        owner = playerViewModel;
    }

    @Override
    public final Object a(Object obj, pj.a_2 continuation) {
        app.ui6.I_2.f(continuation.f());
        // Only a state of exactly 4 pauses playback. Other values are ignored, and nothing here
        // resumes playback.
        if (((PlaybackState) obj).state == 4) {
            int i = PlayerViewModel.START_INDEX;
            owner.pausePlayback();
        }
        return Unit.INSTANCE;
    }

}

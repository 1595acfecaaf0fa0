package app.course.player;

import app.course.player2.OnPlaybackException;
import app.ui6.ImageUtils;

import kotlin.Unit;

import z2.V_2;

public final class PlayerErrorCollector implements Rj.k_2 {
    public final VideoPlayerViewModel viewModel;

    public PlayerErrorCollector(VideoPlayerViewModel videoPlayerViewModel) {
        this.viewModel = videoPlayerViewModel;
    }


    @Override
    public final Object a(Object obj, kotlin.coroutines.Continuation continuation) {
        ImageUtils.ensureActive(continuation.f());
        VideoPlayerViewModel videoPlayerViewModel = this.viewModel;
        // Every emitted error becomes an event. The cast requires the flow to emit only V_2
        // values.
        videoPlayerViewModel.sendEvent(new OnPlaybackException((V_2) obj));
        return Unit.INSTANCE;
    }
}

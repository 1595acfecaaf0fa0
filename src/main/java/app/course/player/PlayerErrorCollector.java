/*
 * Receives PlaybackException values from a flow and forwards each one to the view model as an
 * OnPlaybackException event.
 */
package app.course.player;

import app.course.player2.OnPlaybackException;
import app.ui6.ImageUtils;

import kotlin.Unit;


public final class PlayerErrorCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final VideoPlayerViewModel viewModel;

    public PlayerErrorCollector(VideoPlayerViewModel videoPlayerViewModel) {
        this.viewModel = videoPlayerViewModel;
    }


    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The context check comes first; the event is sent only if this call returns normally.
        ImageUtils.ensureActive(continuation.getContext());
        VideoPlayerViewModel videoPlayerViewModel = this.viewModel;
        // The cast assumes the flow emits only PlaybackException; any other value throws
        // ClassCastException.
        videoPlayerViewModel.sendEvent(new OnPlaybackException((androidx.media3.common.PlaybackException) obj));
        return Unit.INSTANCE;
    }
}

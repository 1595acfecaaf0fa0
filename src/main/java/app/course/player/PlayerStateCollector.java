/*
 * Watches player state updates and sends PlaybackFinished to the view model whenever the reported
 * state code is 4.
 */
package app.course.player;

import app.course.player2.PlaybackFinished;
import app.playback.PlaybackState;
import app.ui6.ImageUtils;

import kotlin.Unit;

public final class PlayerStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final VideoPlayerViewModel viewModel;

    public PlayerStateCollector(VideoPlayerViewModel videoPlayerViewModel) {
        this.viewModel = videoPlayerViewModel;
    }


    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The context check runs first; nothing is sent unless it returns normally.
        ImageUtils.ensureActive(continuation.getContext());
        // status 4: playback has ended
        if (((PlaybackState) obj).getPlaybackState() == 4) {
            VideoPlayerViewModel videoPlayerViewModel = this.viewModel;
            // This fires on every emission with code 4, so repeated 4 values send repeated events.
            videoPlayerViewModel.sendEvent(PlaybackFinished.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

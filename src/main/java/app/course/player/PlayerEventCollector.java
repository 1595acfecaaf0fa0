/*
 * Collects PlaybackInfo updates and tells the view model when the player has moved to a window
 * other than the lesson the view model tracks.
 */
package app.course.player;

import app.course.player2.OnVideoChanged;
import app.playback.PlaybackInfo;
import app.ui6.ImageUtils;

import kotlin.Unit;

public final class PlayerEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final VideoPlayerViewModel viewModel;

    public PlayerEventCollector(VideoPlayerViewModel videoPlayerViewModel) {
        this.viewModel = videoPlayerViewModel;
    }


    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        VideoPlayerViewModel videoPlayerViewModel = this.viewModel;
        PlaybackInfo info = (PlaybackInfo) obj;
        // Null info is ignored. Info whose window index equals currentLessonIndex is dropped: on
        // lesson 2, an index of 2 sends nothing, while 3 sends OnVideoChanged.
        if (info != null && info.getWindowIndex() != videoPlayerViewModel.currentLessonIndex) {
            videoPlayerViewModel.sendEvent(new OnVideoChanged(info));
        }
        return Unit.INSTANCE;
    }
}

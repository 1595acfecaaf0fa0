/*
 * Suspension state for VideoPlayerViewModel.hideControlsAfterDelay, holding its result, label and
 * view model.
 */
package app.course.player;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final VideoPlayerViewModel owner;
    public VideoPlayerViewModel viewModel;

    public ResultContinuation(VideoPlayerViewModel videoPlayerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = videoPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call. hideControlsAfterDelay is then re-entered with this
        // same object, which carries the saved label.
        this.label |= Integer.MIN_VALUE;
        VideoPlayerViewModel videoPlayerViewModel = this.owner;
        int marker = VideoPlayerViewModel.companionMarker;
        return videoPlayerViewModel.hideControlsAfterDelay(this);
    }
}

/*
 * Suspension state for VideoPlayerViewModel.updateProgressFraction, keeping the transaction, last
 * result, label and view model.
 */
package app.course.player;

import app.mvi.StateViewModel;

public final class SeekContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StateViewModel.Transaction state;
    public Object result;
    public int label;
    public final VideoPlayerViewModel owner;
    public VideoPlayerViewModel viewModel;

    public SeekContinuation(VideoPlayerViewModel videoPlayerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = videoPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call. updateProgressFraction is then re-entered with null,
        // 0 and this object, which holds the saved label.
        this.label |= Integer.MIN_VALUE;
        int marker = VideoPlayerViewModel.companionMarker;
        return this.owner.updateProgressFraction(null, 0L, this);
    }
}

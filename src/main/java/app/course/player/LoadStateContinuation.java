/*
 * Holds the suspended state of VideoPlayerViewModel.onLessonFinished: the saved transaction, the
 * view model, the last result and the label.
 */
package app.course.player;

import app.mvi.StateViewModel;

public final class LoadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StateViewModel.Transaction state;
    public Object result;
    public int label;
    public final VideoPlayerViewModel owner;
    public VideoPlayerViewModel viewModel;

    public LoadStateContinuation(VideoPlayerViewModel videoPlayerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = videoPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call rather than a fresh one.
        // onLessonFinished is then re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLessonFinished(null, this);
    }
}

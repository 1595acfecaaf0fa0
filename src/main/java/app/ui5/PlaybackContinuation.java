/*
 * Resumption state for the static VideoViewModel.awaitTutorialCompletion: invokeSuspend saves the
 * resumed result, sets the top bit of label and re-enters it with player, the view model fixed at
 * construction.
 */
package app.ui5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public /* synthetic */ VideoViewModel owner;
    public final /* synthetic */ VideoViewModel player;

    public PlaybackContinuation(VideoViewModel videoViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.player = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoViewModel.awaitTutorialCompletion(this.player, this);
    }
}
